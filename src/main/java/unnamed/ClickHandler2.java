/*
 * Reacts to clicks on the views of one payment item, with `mode` choosing the action. Mode 0 lets
 * a confirmation through only if the fragment is already open or the item's checkbox is ticked. If
 * the checkbox was the reason, it saves true under the fragment's preference key, then calls
 * `setOpen(false, false)`. Mode 1 expands the details section and pauses the fragment's player
 * unless the fragment is restoring. Any other mode collapses the section and resumes playback.
 * Handlers for different modes share the fragment's `expanded` flag and `playerState`.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.checkbox.MaterialCheckBox;

import ir.privitra.app.Base;

import java.util.Objects;

public final class ClickHandler2 implements View.OnClickListener {
    public final int mode;
    public final FilterFragment fragment;
    public final PaymentItemBinding binding;

    /**
     * This constructor always uses mode 2, so the handler falls to the default branch and
     * collapses the details.
     */
    public ClickHandler2(PaymentItemBinding paymentItemBinding, FilterFragment filterFragment) {
        this.mode = 2;
        this.binding = paymentItemBinding;
        this.fragment = filterFragment;
    }

    /**
     * The caller picks the mode: 0 confirms, 1 expands, and any other value collapses.
     */
    public ClickHandler2(FilterFragment filterFragment, PaymentItemBinding paymentItemBinding, int n) {
        this.mode = n;
        this.fragment = filterFragment;
        this.binding = paymentItemBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                boolean bl3 = this.fragment.isOpened();
                boolean bl4 = ((MaterialCheckBox) this.binding.checkBox).isChecked();
                // The click passes if either condition holds. Example: fragment not open and
                // checkbox ticked gives true.
                boolean bl5 = bl3 ? true : (bl4 ? true : false);
                // When neither holds, only the message is shown. Nothing is written and `setOpen`
                // is not called.
                if (!bl5) {
                    LinearLayout linearLayout = (LinearLayout) this.binding.root;
                    Snackbar snackbar = Snackbar.make(null, linearLayout, linearLayout.getResources().getText(2132017288), -1);
                    snackbar.show();
                    break;
                }
                // The open state is read again so that the preference is written only when the
                // checkbox, not an already open fragment, let the click through.
                boolean bl6 = this.fragment.isOpened();
                if (!bl6) {
                    Base base = Base.instance;
                    SharedPreferences sharedPreferences = AppSettings.getPrefs();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Bundle bundle = this.fragment.getArguments();
                    String string2 = bundle.getString("preference_key");
                    // A missing "preference_key" argument throws a NullPointerException here,
                    // before any value is put in the editor.
                    Objects.requireNonNull(string2);
                    editor.putBoolean(string2, true);
                    editor.apply();
                }
                // Runs in both passing cases, whether or not the preference was written.
                this.fragment.setOpen(false, false);
                break;
            }
            case 1: {
                // The flag is set before the views change, so the fragment's state already says
                // expanded.
                this.fragment.expanded = true;
                LinearLayout linearLayout = (LinearLayout) this.binding.detailsLayout;
                linearLayout.setVisibility(View.VISIBLE);
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) this.binding.expandButton;
                appCompatImageButton.setVisibility(View.GONE);
                // While the fragment is restoring, expanding leaves the player as it is.
                boolean bl7 = this.fragment.restoring;
                if (bl7) break;
                PlayerState playerState = this.fragment.playerState;
                if (playerState == null) break;
                playerState.setPaused(true);
                break;
            }
            // Handles mode 2 and every other value not matched above.
            default: {
                LinearLayout linearLayout = (LinearLayout) this.binding.detailsLayout;
                linearLayout.setVisibility(View.GONE);
                this.fragment.expanded = false;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) this.binding.expandButton;
                appCompatImageButton.setVisibility(View.VISIBLE);
                PlayerState playerState = this.fragment.playerState;
                if (playerState == null) break;
                // Clearing the paused flag comes before `play()`, which undoes the pause set by
                // the expand branch.
                playerState.setPaused(false);
                playerState.play();
            }
        }
    }
}
