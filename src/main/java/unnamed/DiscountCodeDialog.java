/*
 * A dialog fragment that offers up to four product cards, loads their prices through a cached
 * products request, and lets the user apply a discount code to the selected card with a server
 * call. The shared state is selectedCard, the four price strings, appliedDiscount, editing and
 * applying. refreshUi, updateTitle, showBalance and updateCancelable redraw the views from that
 * state after each change, so any new change to it should be followed by the same calls. The
 * binding is set in onCreateView, and every method that touches views throws if it runs before
 * that. Requests are registered under getCacheKey so that onDestroyView can cancel them together.
 */
package unnamed;

import kotlin.text.Regex;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import androidx.fragment.app.DialogFragment;

import android.graphics.Shader;

import java.util.Arrays;
import java.util.Collections;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;

import androidx.navigation.NavController;

import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.RenderEffect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.FileProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import ir.privitra.app.FinalExamFragment;
import ir.privitra.app.KeyboardDismissFrameLayout;
import ir.privitra.app.MainActivity;
import ir.privitra.app.model.req.PlanningDiscountReq;
import ir.privitra.app.model.res.PlanningDiscountRes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class DiscountCodeDialog extends DialogFragment {

    /**
     * applyDiscount uses this to reject a code unless every character is an ASCII letter or digit.
     * Because of the anchors the whole string must match, so "AB12" passes and "AB-12" fails. An
     * empty code would also fail, but applyDiscount catches that case first.
     */
    public static final Regex ALPHANUMERIC = new Regex("^[A-Za-z0-9]+$");

    /**
     * Used by showMessageDialog as the dialog's context, so that dialog does not depend on this
     * fragment still being attached.
     */
    public final MainActivity activity;
    public final String categoryKey;
    /**
     * May be null; getGradeId then falls back to the stored student grade.
     */
    public final Integer gradeId;
    /**
     * The constructor casts this to FinalExamFragment, so passing any other PurchaseHost throws
     * ClassCastException when the dialog is built.
     */
    public final PurchaseHost host;

    /**
     * Null until onCreateView succeeds; each access checks it and throws an uninitialized-property
     * exception instead of a plain NullPointerException.
     */
    public ProductFragmentBinding binding;

    /**
     * Cancelled and cleared in onDestroyView so it cannot outlive the views.
     */
    public FileDownloader2 pendingRequest;
    /**
     * Raw price text for the exams card, and with the next three fields one per card.
     * getSelectedItem reads the field that matches selectedCard, and a null value means that card
     * yields no selection.
     */
    public String examsTag;
    public String allBooksTag;
    public String publicBooksTag;
    public String specialBooksTag;
    /**
     * Copied once from the host's currentPage and pageOffset in the constructor; later changes on
     * the host are not seen here.
     */
    public final int semesterId;
    public final int courseId;
    /**
     * The card the user picked. getSelectedItem derives the tag, price, label and price view from
     * it on each call.
     */
    public MaterialCardView selectedCard;
    /**
     * True while a discount request is in flight; change it only through setApplying so the
     * buttons and cancelability follow.
     */
    public boolean applying;
    /**
     * The last successful discount. While it is non-null the dialog is not cancelable, survives
     * onPause, and closing or removing asks for confirmation.
     */
    public AppliedDiscount appliedDiscount;
    /**
     * Whether the code-entry panel (contentLayout) is open.
     */
    public boolean editing;
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the fragment is created.
     */
    public final ActivityResultLauncher permissionLauncher;
    public String pendingMessage;
    public boolean visible;
    /**
     * Set true in the constructor and in onStop, and false in onDestroyView.
     */
    public boolean firstResume;

    /**
     * Computed on the first getCacheKey call by ActionCallback mode 4 and reused afterwards, so
     * registering and cancelling calls always use the same key.
     */
    public final LazyValue cacheKeyLazy;

    public DiscountCodeDialog(MainActivity activity, String categoryKey, Integer gradeId, PurchaseHost host) {
        super();
        this.activity = activity;
        this.categoryKey = categoryKey;
        this.gradeId = gradeId;
        this.host = host;
        this.pendingMessage = "";
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        // registerForActivityResult is called here rather than in a later lifecycle method; after
        // the fragment is created the call is no longer allowed.
        this.permissionLauncher = registerForActivityResult(contract, new PermissionCallback(this));
        this.firstResume = true;
        this.cacheKeyLazy = new LazyValue(new ActionCallback(this, 4));
        FinalExamFragment fragment = (FinalExamFragment) host;
        this.semesterId = fragment.currentPage;
        this.courseId = fragment.pageOffset;
    }

    // Replaces ASCII digits with Persian digits
    public static String toPersianDigits(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            int ch = text.charAt(i);
            // 48 to 57 are the code points of '0' to '9', so ch - 48 is the digit's index in the
            // table; "a7" becomes "a" plus the entry at index 7, and any other character is copied
            // unchanged.
            if (48 <= ch && ch < 58) {
                ch = "\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9".charAt(ch - 48);
            }
            builder.append((char) ch);
        }
        return builder.toString();
    }

    /**
     * Formats an amount with US grouping and then converts its digits. Negative amounts are
     * clamped to 0 first, so -500 shows as zero. For example, 1250000 becomes "1,250,000" and then
     * has each digit replaced, with the commas kept.
     */
    public static String formatToman(long amount) {
        String formatted = NumberFormat.getNumberInstance(Locale.US).format(amount < 0L ? 0L : amount);
        return toPersianDigits(formatted);
    }

    /**
     * Closes the code panel with an animation. It does nothing unless the panel is open and no
     * request is running, so a close tap during a request is ignored.
     */
    public static void animateDismiss(DiscountCodeDialog dialog) {
        if (!dialog.editing || dialog.applying) {
            return;
        }

        // The input and any applied discount are cleared before the animation starts, so the price
        // and title are already restored while the panel fades.
        dialog.resetInput();
        dialog.hideKeyboard();
        ActionCallback onHidden = new ActionCallback(dialog, 3);
        ProductFragmentBinding views = dialog.binding;
        if (views == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Fades and shrinks the panel to 96% and slides it down by 16dp over 180 ms (for example,
        // 44 px at density 2.75). Mode-3 ActionCallback runs once the animation ends.
        views.contentLayout
                .animate()
                .alpha(0f)
                .scaleX(0.96f)
                .scaleY(0.96f)
                .translationY(dialog.getResources().getDisplayMetrics().density * 16f)
                .setDuration(180L)
                .withEndAction(new TaskRunnable(7, onHidden))
                .start();
    }

    // The card tag is split on '-': the second to last part is the id, a last part of 1 marks a final exam
    public static PurchaseTag parseCodeTag(Object tag) {
        // Returns null for a null tag, for fewer than three parts, or when the id part does not
        // convert to an integer. A last part that does not convert is read as not a final exam
        // rather than as an error.
        String text;
        List parts;
        if (tag != null && (text = tag.toString()) != null) {
            parts = at3.j0(text, new String[]{"-"});
        } else {
            parts = null;
        }
        // A null tag ends up as an empty list, so the size check below returns null instead of
        // throwing.
        if (parts == null) {
            parts = Collections.emptyList();
        }
        if (parts.size() >= 3) {
            Integer id = ht3.Q((String) parts.get(parts.size() - 2));
            if (id != null) {
                int ppId = id;
                Integer flag = ht3.Q((String) CollectionsKt.last(parts));
                boolean isFinalExam = flag != null && flag == 1;
                // The first part is passed along with the id and the final-exam flag.
                return new PurchaseTag(ppId, (String) CollectionsKt.first(parts), isFinalExam);
            }
        }
        return null;
    }

    /**
     * Shows a failed code and drops any applied discount. setApplying(false) already re-enables
     * the controls; showBalance and updateTitle then put the card's undiscounted price back.
     */
    public final void showError(String message) {
        this.appliedDiscount = null;
        this.setApplying(false);
        ProductFragmentBinding views = this.binding;
        if (views == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView errorText = views.errorText;
        errorText.setText(message);
        errorText.setTextColor(requireContext().getColor(2131100493));
        errorText.setVisibility(View.VISIBLE);
        this.showBalance();
        this.updateTitle();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // Binds each required child by id. i always holds the id being looked up, so a missing
        // view breaks out of the block and the exception below names that exact resource.
        View view = inflater.inflate(2131558485, group, false);
        int i;
        bind:
        {
            i = 2131361943;
            TextView finalPriceText = (TextView) uj3.k(view, 2131361943);
            if (finalPriceText == null) break bind;
            i = 2131361944;
            TextView originalPriceText = (TextView) uj3.k(view, 2131361944);
            if (originalPriceText == null) break bind;
            i = 2131362025;
            MaterialCardView allBooksCard = (MaterialCardView) uj3.k(view, 2131362025);
            if (allBooksCard == null) break bind;
            i = 2131362026;
            MaterialButton applyButton = (MaterialButton) uj3.k(view, 2131362026);
            if (applyButton == null) break bind;
            i = 2131362036;
            AppCompatImageButton clearCodeButton = (AppCompatImageButton) uj3.k(view, 2131362036);
            if (clearCodeButton == null) break bind;
            i = 2131362040;
            MaterialCardView specialBooksCard = (MaterialCardView) uj3.k(view, 2131362040);
            if (specialBooksCard == null) break bind;
            i = 2131362043;
            MaterialCardView publicBooksCard = (MaterialCardView) uj3.k(view, 2131362043);
            if (publicBooksCard == null) break bind;
            i = 2131362051;
            TextView summaryTitleText = (TextView) uj3.k(view, 2131362051);
            if (summaryTitleText == null) break bind;
            i = 2131362052;
            TextView summarySubtitleText = (TextView) uj3.k(view, 2131362052);
            if (summarySubtitleText == null) break bind;
            i = 2131362053;
            TextView summaryNoteText = (TextView) uj3.k(view, 2131362053);
            if (summaryNoteText == null) break bind;
            i = 2131362060;
            MaterialCardView examsCard = (MaterialCardView) uj3.k(view, 2131362060);
            if (examsCard == null) break bind;
            i = 2131362208;
            LinearLayout contentArea = (LinearLayout) uj3.k(view, 2131362208);
            if (contentArea == null) break bind;
            i = 2131362215;
            LinearLayout appliedDiscountLayout = (LinearLayout) uj3.k(view, 2131362215);
            if (appliedDiscountLayout == null) break bind;
            i = 2131362216;
            TextView discountInfoText = (TextView) uj3.k(view, 2131362216);
            if (discountInfoText == null) break bind;
            i = 2131362218;
            TextInputEditText codeInput = (TextInputEditText) uj3.k(view, 2131362218);
            if (codeInput == null) break bind;
            i = 2131362219;
            View loadingIndicator = uj3.k(view, 2131362219);
            if (loadingIndicator == null) break bind;
            i = 2131362220;
            TextView addCodeButton = (TextView) uj3.k(view, 2131362220);
            if (addCodeButton == null) break bind;
            i = 2131362221;
            MaterialCardView contentLayout = (MaterialCardView) uj3.k(view, 2131362221);
            if (contentLayout == null) break bind;
            i = 2131362222;
            TextView errorText = (TextView) uj3.k(view, 2131362222);
            if (errorText == null) break bind;
            i = 2131362413;
            AppCompatImageButton closeButton = (AppCompatImageButton) uj3.k(view, 2131362413);
            if (closeButton == null) break bind;
            // The inflated root is itself the keyboard-dismissing frame; a different root type in
            // the layout would fail this cast.
            KeyboardDismissFrameLayout rootLayout = (KeyboardDismissFrameLayout) view;
            i = 2131362494;
            LinearLayout productsLoadingLayout = (LinearLayout) uj3.k(view, 2131362494);
            if (productsLoadingLayout == null) break bind;
            i = 2131362499;
            LinearLayout headerLayout = (LinearLayout) uj3.k(view, 2131362499);
            if (headerLayout == null) break bind;
            i = 2131362711;
            MaterialButton continueButton = (MaterialButton) uj3.k(view, 2131362711);
            if (continueButton == null) break bind;
            i = 2131362716;
            TextView titleText = (TextView) uj3.k(view, 2131362716);
            if (titleText == null) break bind;
            i = 2131362938;
            TextView allBooksCaption = (TextView) uj3.k(view, 2131362938);
            if (allBooksCaption == null) break bind;
            i = 2131362939;
            TextView publicBooksCaption = (TextView) uj3.k(view, 2131362939);
            if (publicBooksCaption == null) break bind;
            i = 2131362940;
            TextView specialBooksCaption = (TextView) uj3.k(view, 2131362940);
            if (specialBooksCaption == null) break bind;
            i = 2131362941;
            TextView examsCaption = (TextView) uj3.k(view, 2131362941);
            if (examsCaption == null) break bind;
            i = 2131363104;
            TextView gradeText = (TextView) uj3.k(view, 2131363104);
            if (gradeText == null) break bind;
            i = 2131363110;
            // This view and the one at the end are only checked for presence and are not kept in
            // the binding.
            if ((TextView) uj3.k(view, 2131363110) == null) break bind;
            i = 2131363121;
            TextView allBooksNote = (TextView) uj3.k(view, 2131363121);
            if (allBooksNote == null) break bind;
            i = 2131363122;
            TextView publicBooksNote = (TextView) uj3.k(view, 2131363122);
            if (publicBooksNote == null) break bind;
            i = 2131363123;
            TextView specialBooksNote = (TextView) uj3.k(view, 2131363123);
            if (specialBooksNote == null) break bind;
            i = 2131363124;
            TextView examsNote = (TextView) uj3.k(view, 2131363124);
            if (examsNote == null) break bind;
            i = 2131363147;
            TextView allBooksTitle = (TextView) uj3.k(view, 2131363147);
            if (allBooksTitle == null) break bind;
            i = 2131363148;
            TextView examsSubtitle = (TextView) uj3.k(view, 2131363148);
            if (examsSubtitle == null) break bind;
            i = 2131363149;
            TextView specialBooksTitle = (TextView) uj3.k(view, 2131363149);
            if (specialBooksTitle == null) break bind;
            i = 2131363150;
            TextView publicBooksTitle = (TextView) uj3.k(view, 2131363150);
            if (publicBooksTitle == null) break bind;
            i = 2131363152;
            TextView examsTitle = (TextView) uj3.k(view, 2131363152);
            if (examsTitle == null) break bind;
            i = 2131363173;
            if ((TextView) uj3.k(view, 2131363173) == null) break bind;
            this.binding = new ProductFragmentBinding(rootLayout, finalPriceText, originalPriceText, allBooksCard,
                    applyButton, clearCodeButton, specialBooksCard, publicBooksCard, summaryTitleText,
                    summarySubtitleText, summaryNoteText, examsCard, contentArea, appliedDiscountLayout,
                    discountInfoText, codeInput, loadingIndicator, addCodeButton, contentLayout,
                    errorText, closeButton, productsLoadingLayout, headerLayout,
                    continueButton, titleText, allBooksCaption, publicBooksCaption, specialBooksCaption,
                    examsCaption, gradeText, allBooksNote, publicBooksNote, specialBooksNote,
                    examsNote, allBooksTitle, examsSubtitle, specialBooksTitle, publicBooksTitle,
                    examsTitle);
            return rootLayout;
        }
        // Reached only through a break above, when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public final void showToast(String message) {
        // requireContext throws once the fragment is detached, so late callbacks skip the toast
        // instead of crashing.
        if (!this.isAdded()) {
            return;
        }
        Toast.makeText(this.requireContext(), message, 1).show();
    }

    @Override
    public final void onDestroyView() {
        FileDownloader2 request = this.pendingRequest;
        if (request != null) {
            request.cancel();
        }
        this.pendingRequest = null;
        ProductFragmentBinding views = this.binding;
        if (views == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Cancelling stops a pending mode-3 end action from running against views that are about
        // to be destroyed, because a ViewPropertyAnimator end action runs only when the animation
        // ends normally.
        views.contentLayout.animate().cancel();
        if (Build.VERSION.SDK_INT >= 31) {
            // Removes the blur that setLoading may have left on API 31 and above.
            views.contentArea.setRenderEffect(null);
        }
        ViewUtils.setLoading(views.continueButton, false);
        ViewUtils.setLoading(views.productsLoadingLayout, false);
        this.selectedCard = null;
        super.onDestroyView();
        this.firstResume = false;
        // Cancels every call registered under this dialog's key: the products load and any
        // discount request.
        AppContainer.getCallRegistry().cancel(this.getCacheKey());
    }

    public final void updateCancelable() {
        // Back and outside taps close the dialog only when no panel is open, nothing is being sent
        // and no discount is held, so an applied code cannot be lost without confirmation.
        this.setCancelable(!this.editing && !this.applying && this.appliedDiscount == null);
    }

    /**
     * Redraws the code area from selection, editing, applying and appliedDiscount; call it after
     * changing any of them.
     */
    public final void refreshUi() {
        DiscountSelection selection = this.getSelectedItem();
        boolean hasSelection = selection != null;
        AppliedDiscount discount = this.appliedDiscount;
        boolean hasDiscount = discount != null;
        // The discount text and prices are rewritten only when a discount exists; otherwise the
        // old text stays but its layout is hidden below.
        if (discount != null) {
            ProductFragmentBinding views = this.binding;
            if (views == null) {
                PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            views.discountInfoText.setText("\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0627\u0639\u0645\u0627\u0644 \u0634\u062f.\n\u0645\u06cc\u0632\u0627\u0646 \u062a\u062e\u0641\u06cc\u0641: "
                    + formatToman(discount.discountAmount).concat(" \u062a\u0648\u0645\u0627\u0646") + " ("
                    + toPersianDigits(String.valueOf(discount.discountPercentage)) + "\u066a)");
            TextView originalPriceText = views.originalPriceText;
            originalPriceText.setText(formatToman(discount.originalPrice).concat(" \u062a\u0648\u0645\u0627\u0646"));
            // Adds the strike-through paint flag so the original price shows crossed out next to
            // the final price.
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | 0x10);
            views.finalPriceText.setText(formatToman(discount.finalPrice).concat(" \u062a\u0648\u0645\u0627\u0646"));
        }
        ProductFragmentBinding views = this.binding;
        if (views == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View addCodeButton = views.addCodeButton;
        // With a card selected and the panel closed, exactly one of the add-code button and the
        // applied-discount row is visible, depending on whether a discount is held.
        addCodeButton.setVisibility(hasSelection && !this.editing && !hasDiscount ? View.VISIBLE : View.GONE);
        views.appliedDiscountLayout.setVisibility(hasSelection && !this.editing && hasDiscount ? View.VISIBLE : View.GONE);
        // With no selection the panel takes no space; with a selection but no editing it is
        // INVISIBLE, so it keeps its space for the open animation.
        views.contentLayout.setVisibility(hasSelection ? (this.editing ? View.VISIBLE : View.INVISIBLE) : View.GONE);
        if (hasSelection && this.editing) {
            boolean busy = this.applying;
            boolean enabled = !busy;
            Editable text = views.codeInput.getText();
            String code;
            if (text != null) {
                code = text.toString();
            } else {
                code = null;
            }
            if (code == null) {
                code = "";
            }
            // True when the held discount is for the same product and the typed code is identical.
            // For example, code "SAVE10" applied to ppId 12 with "SAVE10" still typed disables
            // Apply and switches its label.
            boolean alreadyApplied = false;
            AppliedDiscount current = this.appliedDiscount;
            if (current != null) {
                DiscountSelection currentSelection = this.getSelectedItem();
                if (currentSelection != null) {
                    alreadyApplied = current.ppId == currentSelection.tag.ppId && current.code.equals(code);
                }
            }
            views.codeInput.setEnabled(enabled);
            views.clearCodeButton.setEnabled(enabled);
            views.applyButton.setEnabled(!busy && !alreadyApplied);
            // Three labels in order of priority: request running, same code already applied, ready
            // to apply.
            views.applyButton.setText(this.applying ? "\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc\u2026"
                    : alreadyApplied ? "\u0627\u0639\u0645\u0627\u0644 \u0634\u062f"
                    : "\u0627\u0639\u0645\u0627\u0644 \u06a9\u062f");
        }
    }

    /**
     * Title shows the selected card's label and the price to pay, or a prompt when nothing is
     * selected.
     */
    public final void updateTitle() {
        DiscountSelection selection = this.getSelectedItem();
        if (selection == null) {
            ProductFragmentBinding views = this.binding;
            if (views == null) {
                PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            views.titleText.setText("\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647\u060c \u06cc\u06a9 \u0628\u0633\u062a\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646");
            return;
        }
        AppliedDiscount discount = this.appliedDiscount;
        long finalPrice;
        if (discount != null) {
            // A discount belongs to one product. If it was applied to ppId 12 and the user now
            // selects ppId 15 priced 100000, the title shows 100000 and not the discounted price.
            if (discount.ppId != selection.tag.ppId) {
                discount = null;
            }
            if (discount != null) {
                finalPrice = discount.finalPrice;
            } else {
                finalPrice = selection.price;
            }
        } else {
            finalPrice = selection.price;
        }
        ProductFragmentBinding views = this.binding;
        if (views == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView titleText = views.titleText;
        String label = selection.label;
        String amount = formatToman(finalPrice).concat(" \u062a\u0648\u0645\u0627\u0646");
        titleText.setText(new StringBuilder(label).append(": ").append(amount).toString());
    }

    @Override
    public final void onPause() {
        // A dialog with no discount and no open panel is dismissed when the screen leaves the
        // foreground; otherwise it stays so the code is kept.
        if (this.appliedDiscount == null && !this.editing) {
            this.dismiss();
        }
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.firstResume = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Width is the screen width minus 24dp, capped at 560dp. On a 1080 px screen at density
        // 2.625, that is min(1080 − 63, 1470) = 1017 px; the height is 88% of the screen.
        int width = Math.min(widthPixels - (int) (24.0F * density), (int) (560.0F * density));
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, (int) (displayMetrics.heightPixels * 0.88F));
            }
        }
        // The dialog is fetched again because the first lookup may have been null; the key
        // listener is installed on each start.
        dialog = this.getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogKeyListener(this, 0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Window window = this.requireDialog().getWindow();
        // MATCH_PARENT width and WRAP_CONTENT height apply only until onStart, which runs later
        // and sets the computed size.
        window.setLayout(-1, -2);
        ProductFragmentBinding views = this.binding;
        if (views == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        views.closeButton.setOnClickListener(new ButtonClickListener(this, 4));
        views.codeInput.addTextChangedListener(new InputTextWatcher(0, this));
        TextView codeInput = views.codeInput;
        codeInput.setSingleLine(true);
        // Action 6 is IME_ACTION_DONE; together with the single-line setting this gives the
        // keyboard one apply-style action key, handled by InputEditorActionListener.
        codeInput.setImeOptions(6);
        codeInput.setImeActionLabel("\u0627\u0639\u0645\u0627\u0644 \u06a9\u062f", 6);
        codeInput.setOnEditorActionListener(new InputEditorActionListener(0, this));
        views.applyButton.setOnClickListener(new ButtonClickListener(this, 0));
        views.addCodeButton.setOnClickListener(new ButtonClickListener(this, 1));
        views.appliedDiscountLayout.setOnClickListener(new ButtonClickListener(this, 2));
        views.clearCodeButton.setOnClickListener(new ButtonClickListener(this, 3));
        // Draws the initial state before prices arrive: with no card selected, the code area is
        // hidden.
        this.refreshUi();
        views = this.binding;
        if (views == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView gradeText = views.gradeText;
        gradeText.setText(AppSettings.getGradeName(this.getGradeId()));
        // The grade label is hidden when the looked-up name equals one particular placeholder
        // string.
        gradeText.setVisibility(PlanningAlarmUtils.areEqual(gradeText.getText(), "\u0646\u0627\u0645\u0634\u062e\u0635") ? View.GONE : View.VISIBLE);
        ContinueAction continueAction = new ContinueAction(4, this);
        ProductFragmentBinding cardViews = this.binding;
        if (cardViews == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Every card gets a listener that knows the whole group, so selecting one can update the
        // others.
        Iterable cards = Arrays.asList(new MaterialCardView[]{cardViews.examsCard, cardViews.allBooksCard,
                cardViews.publicBooksCard, cardViews.specialBooksCard});
        Iterator iterator = cards.iterator();
        while (iterator.hasNext()) {
            MaterialCardView card = (MaterialCardView) iterator.next();
            card.setOnClickListener(new CardClickListener(card, cardViews, this, cards, 1));
        }
        cardViews.continueButton.setOnClickListener(new ContinueClickListener(1, this, continueAction));
        boolean loggedIn = AppSettings.isLoggedIn();
        ProductFragmentBinding current = this.binding;
        String categoryKey = this.categoryKey;
        // Logged-in and guest users load products through separate cache keys and fetchers. The
        // logged-in key also takes the authorization header, and the two results go to different
        // ActionCallback modes (1 and 2).
        if (loggedIn) {
            if (current == null) {
                PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setLoading(current.productsLoadingLayout, true);
            CallRegistry registry = AppContainer.getCallRegistry();
            String key = this.getCacheKey();
            ApiClient client = AppContainer.getApiClient();
            String auth = AppSettings.getAuthorizationHeader();
            String grade = String.valueOf(this.getGradeId());
            CachePolicy policy = Defaults.DEFAULT_SPRING;
            String cacheKey = ApiClient.cacheKey(auth, "products:" + grade + ":" + categoryKey);
            Type type = new ProductsTypeToken().getType();
            CachedCall call = client.cachedCall(cacheKey, type, policy,
                    new ProductsFetcher(client, auth, grade, categoryKey, 0));
            // Registered under this dialog's key before enqueueing, so onDestroyView can cancel
            // the load even if it has not started.
            registry.register(key, call);
            String tag = this.getCacheKey();
            ActionCallback onLoaded = new ActionCallback(this, 1);
            call.enqueue(new ProductCallback(this, tag, onLoaded, 1));
            return;
        }
        if (current == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setLoading(current.productsLoadingLayout, true);
        CallRegistry registry = AppContainer.getCallRegistry();
        String key = this.getCacheKey();
        ApiClient client = AppContainer.getApiClient();
        String grade = String.valueOf(this.getGradeId());
        CachePolicy policy = Defaults.DEFAULT_SPRING;
        // The guest key is built only from the grade and category, without any credentials.
        String cacheKey = "guest-products:" + grade + ":" + categoryKey;
        Type type = new GuestProductsTypeToken().getType();
        CachedCall call = client.cachedCall(cacheKey, type, policy,
                new GuestProductsFetcher(client, grade, categoryKey, 3));
        registry.register(key, call);
        String tag = this.getCacheKey();
        ActionCallback onLoaded = new ActionCallback(this, 2);
        call.enqueue(new ProductCallback(this, tag, onLoaded, 0));
    }

    /**
     * Drops the applied discount and the typed code, hides the error, and redraws everything,
     * including cancelability, which may now allow closing again.
     */
    public final void resetInput() {
        this.appliedDiscount = null;
        ProductFragmentBinding views = this.binding;
        if (views == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        views.codeInput.setText("");
        views.errorText.setVisibility(View.GONE);
        this.showBalance();
        this.updateTitle();
        this.refreshUi();
        this.updateCancelable();
    }

    public final void hideKeyboard() {
        ProductFragmentBinding views = this.binding;
        if (views == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Focus is cleared first so the field does not immediately bring the keyboard back after
        // it is hidden.
        views.codeInput.clearFocus();
        Object service = this.requireContext().getSystemService("input_method");
        // The service is cast only if it has the expected type; otherwise hiding the keyboard is
        // skipped silently.
        InputMethodManager inputManager = service instanceof InputMethodManager ? (InputMethodManager) service : null;
        if (inputManager != null) {
            ProductFragmentBinding current = this.binding;
            if (current == null) {
                PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            inputManager.hideSoftInputFromWindow(current.codeInput.getWindowToken(), 0);
        }
    }

    public final int getGradeId() {
        Integer gradeId = this.gradeId;
        if (gradeId != null) {
            return gradeId;
        }
        // With no grade given at construction, the stored student grade is used, so the product
        // keys depend on saved settings.
        return AppSettings.getStudentEdu();
    }

    public final String getCacheKey() {
        return (String) this.cacheKeyLazy.getValue();
    }

    public final void confirmRemove() {
        // With nothing applied, removal is just closing the panel; otherwise the user must
        // confirm, and the positive button's DialogButtonListener mode 0 carries out the removal.
        if (this.appliedDiscount == null) {
            animateDismiss(this);
            return;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(this.requireContext(), 0).setTitle("\u0644\u063a\u0648 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641");
        builder.params.message = "\u0622\u06cc\u0627 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0627\u0639\u0645\u0627\u0644\u200c\u0634\u062f\u0647 \u0644\u063a\u0648 \u0634\u0648\u062f\u061f\n\n\u0627\u06af\u0631 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u06a9\u062f \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f\u060c \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u062f \u0627\u06cc\u0646 \u06a9\u062f \u0631\u0627 \u0644\u063a\u0648 \u06a9\u0631\u062f\u0647 \u0648 \u0633\u067e\u0633 \u06a9\u062f \u062f\u06cc\u06af\u0631\u06cc \u0631\u0627 \u0645\u062c\u062f\u062f\u0627\u064b \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f.";
        builder.setNegativeButton("\u0627\u0646\u0635\u0631\u0627\u0641", null);
        builder.setPositiveButton("\u0644\u063a\u0648 \u06a9\u062f", new DialogButtonListener(this, 0));
        builder.show();
    }

    // Copies the downloaded APK into the public Downloads folder and returns its uri
    public final ApkLocation saveApkToDownloads(File file) throws IOException {
        // The source file must exist; otherwise the method fails before touching storage.
        if (!file.exists()) {
            throw new IllegalStateException("Downloaded APK does not exist");
        }
        Context context = this.requireContext();
        // API 29 and above write through MediaStore into a Downloads subfolder; older versions
        // write the file directly and share it through FileProvider.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver contentResolver = context.getContentResolver();
            String relativePath = Environment.DIRECTORY_DOWNLOADS + "/SampleappDownloads/";
            // The trailing % makes the LIKE match the subfolder path as a prefix, so copies whose
            // stored path has extra trailing text are found too.
            String[] selectionArgs = {"Sampleapp.apk", relativePath.concat("%")};
            Cursor cursor = contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                    "_display_name = ? AND relative_path LIKE ?", selectionArgs, null);
            if (cursor != null) {
                // Earlier copies are removed so the new file keeps its name
                try (Cursor existing = cursor) {
                    while (existing.moveToNext()) {
                        long id = existing.getLong(existing.getColumnIndexOrThrow("_id"));
                        contentResolver.delete(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id),
                                null, null);
                    }
                }
            }
            ContentValues values = new ContentValues();
            values.put("_display_name", "Sampleapp.apk");
            values.put("mime_type", "application/vnd.android.package-archive");
            values.put("relative_path", relativePath);
            // The row is marked pending while bytes are copied, so other apps do not see a partial
            // file; the flag is cleared only after the copy finishes.
            values.put("is_pending", Integer.valueOf(1));
            Uri uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IllegalStateException("Could not create APK destination");
            }
            try {
                OutputStream output = contentResolver.openOutputStream(uri, "w");
                if (output == null) {
                    throw new IOException("Could not open APK destination");
                }
                try (OutputStream target = output; FileInputStream input = new FileInputStream(file)) {
                    ByteStreamsKt.copyTo(input, target, 8192);
                }
                values.clear();
                values.put("is_pending", Integer.valueOf(0));
                contentResolver.update(uri, values, null, null);
            } catch (Throwable e) {
                // On any failure after the row was created, the row is deleted and the error is
                // rethrown, so no empty or partial entry stays behind.
                contentResolver.delete(uri, null, null);
                throw e;
            } finally {
                // The source file is deleted whether the copy succeeded or failed.
                file.delete();
            }
            return new ApkLocation(uri);
        }
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "SampleappDownloads");
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IllegalStateException("Could not create official APK directory");
        }
        File target = new File(directory, "Sampleapp.apk");
        // An existing target that cannot be deleted stops the method, since a new FileOutputStream
        // would otherwise overwrite it only partly if the copy failed.
        if (target.exists() && !target.delete()) {
            throw new IllegalStateException("Could not replace existing APK");
        }
        try (FileOutputStream output = new FileOutputStream(target);
             FileInputStream input = new FileInputStream(file)) {
            ByteStreamsKt.copyTo(input, output, 8192);
        }
        // On this path the source is deleted only after a successful copy; if the copy throws, the
        // source file remains.
        file.delete();
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared for the app; otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", target);
        return new ApkLocation(Objects.requireNonNull(uri));
    }

    /**
     * Checks run in a fixed order: a selection must exist, the code must not be empty, it must
     * match ALPHANUMERIC, the user must be logged in, and the network must be online. Only then is
     * the request sent.
     */
    public final void applyDiscount() {
        DiscountSelection selection = this.getSelectedItem();
        if (selection == null) {
            return;
        }
        ProductFragmentBinding views = this.binding;
        if (views == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text = views.codeInput.getText();
        String raw;
        String code;
        if (text != null && (raw = text.toString()) != null) {
            code = at3.r0(raw).toString();
        } else {
            code = null;
        }
        if (code == null) {
            code = "";
        }
        if (code.length() == 0) {
            // Duration -1 is Snackbar.LENGTH_SHORT. It is anchored to the apply button so it
            // appears above the keyboard area rather than at the bottom edge.
            Snackbar snackbar = Snackbar.make(null, views.rootLayout,
                    "\u0644\u0637\u0641\u0627\u064b \u06a9\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f.",
                    -1);
            snackbar.setAnchorView(views.applyButton);
            snackbar.show();
            return;
        }
        if (!ALPHANUMERIC.matches(code)) {
            this.showError("\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0641\u0642\u0637 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u0634\u0627\u0645\u0644 \u062d\u0631\u0648\u0641 \u0627\u0646\u06af\u0644\u06cc\u0633\u06cc \u0648 \u0627\u0639\u062f\u0627\u062f \u0628\u0627\u0634\u062f.");
            return;
        }
        if (!AppSettings.isLoggedIn()) {
            // A guest is sent to another screen with mustShowSnackbar set to 1. The dialog is
            // closed first, but if a discount is held, confirmClose only shows its confirmation
            // and the navigation still happens.
            this.confirmClose();
            NavController navController = AppContainer.getMainActivity().navController;
            HashMap<String, Integer> arguments = new HashMap<>();
            arguments.put("mustShowSnackbar", 1);
            Bundle bundle = new Bundle();
            if (arguments.containsKey("mustShowSnackbar")) {
                bundle.putInt("mustShowSnackbar", arguments.get("mustShowSnackbar"));
            }
            navController.navigate(2131361877, bundle, null);
            return;
        }
        if (AppSettings.isNetworkOffline()) {
            this.showError("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a.");
            return;
        }
        // Disables the controls and makes the dialog non-cancelable before the call is created, so
        // a second tap cannot send a duplicate request.
        this.setApplying(true);
        CallRegistry registry = AppContainer.getCallRegistry();
        String key = this.getCacheKey();
        ApiClient client = AppContainer.getApiClient();
        String auth = AppSettings.getAuthorizationHeader();
        int ppId = selection.tag.ppId;
        PlanningDiscountReq request = new PlanningDiscountReq(code, 3);
        Call<PlanningDiscountRes> call = client.service.applyDiscount(auth, ppId, request);
        registry.register(key, call);
        // The handler receives the selection and code as they are now, so the response can be tied
        // to the product and code that were sent even if the user switches cards meanwhile.
        call.enqueue(new ResponseHandler(this, selection, code, 12));
    }

    public final void confirmClose() {
        // Closing without a discount is immediate; with one, the user must confirm, because the
        // code would have to be entered again.
        if (this.appliedDiscount == null) {
            this.dismiss();
            return;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(this.requireContext(), 0).setTitle("\u0628\u0633\u062a\u0646 \u0635\u0641\u062d\u0647 \u062e\u0631\u06cc\u062f");
        builder.params.message = "\u0628\u0627 \u0628\u0633\u062a\u0646 \u0627\u06cc\u0646 \u0635\u0641\u062d\u0647\u060c \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u067e\u0627\u06a9 \u0645\u06cc\u200c\u0634\u0648\u062f \u0648 \u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0645\u062c\u062f\u062f \u0628\u0627\u06cc\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0622\u0646 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f.";
        builder.setNegativeButton("\u0627\u0646\u0635\u0631\u0627\u0641", null);
        builder.setPositiveButton("\u0628\u0633\u062a\u0646 \u0635\u0641\u062d\u0647", new DialogButtonListener(this, 1));
        builder.show();
    }

    /**
     * Writes the selected card's undiscounted price back to its own price view; it does nothing
     * when there is no selection.
     */
    public final void showBalance() {
        DiscountSelection selection = this.getSelectedItem();
        if (selection == null) {
            return;
        }
        TextView priceView = selection.priceView;
        priceView.setSingleLine(true);
        priceView.setText(formatToman(selection.price).concat(" \u062a\u0648\u0645\u0627\u0646"));
    }

    public final void clickFirstVisibleCard() {
        ProductFragmentBinding views = this.binding;
        if (views == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The search order is all books, public, special, exams, which differs from the listener
        // order in onViewCreated; the first visible card that has a tag wins.
        Iterator iterator = Arrays.asList(new MaterialCardView[]{
                views.allBooksCard,
                views.publicBooksCard,
                views.specialBooksCard,
                views.examsCard
        }).iterator();
        MaterialCardView found = null;
        while (iterator.hasNext()) {
            MaterialCardView card = (MaterialCardView) iterator.next();
            if (card.getVisibility() == View.VISIBLE && card.getTag() != null) {
                found = card;
                break;
            }
        }
        if (found != null) {
            // callOnClick runs the same CardClickListener as a user tap, so selection and redraw
            // happen the normal way.
            found.callOnClick();
        }
    }

    /**
     * Returns null if any piece is missing: no card, an unparsable tag, no price string for that
     * card, or a price that does not convert to a number.
     */
    public final DiscountSelection getSelectedItem() {
        View card = this.selectedCard;
        if (card == null) {
            return null;
        }
        PurchaseTag tag = parseCodeTag(card.getTag());
        if (tag == null) {
            return null;
        }
        ProductFragmentBinding views = this.binding;
        if (views == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String rawPrice;
        // Cards are matched by identity against the four bound views to choose which price field
        // to read.
        if (card.equals(views.examsCard)) {
            rawPrice = this.examsTag;
        } else if (card.equals(views.allBooksCard)) {
            rawPrice = this.allBooksTag;
        } else if (card.equals(views.publicBooksCard)) {
            rawPrice = this.publicBooksTag;
        } else if (card.equals(views.specialBooksCard)) {
            rawPrice = this.specialBooksTag;
        } else {
            rawPrice = null;
        }
        if (rawPrice == null) {
            return null;
        }
        Long price = ht3.R(rawPrice);
        if (price == null) {
            return null;
        }
        long priceValue = price;
        String label;
        // The exams card takes its label from its subtitle view, using an empty string if that
        // view has no text; the other cards use fixed labels.
        if (card.equals(views.examsCard)) {
            CharSequence text = views.examsSubtitle.getText();
            label = text != null ? text.toString() : null;
            if (label == null) {
                label = "";
            }
        } else if (card.equals(views.allBooksCard)) {
            label = "\u0647\u0645\u0647\u0654 \u06a9\u062a\u0627\u0628\u200c\u0647\u0627";
        } else if (card.equals(views.publicBooksCard)) {
            label = "\u06a9\u062a\u0627\u0628\u200c\u0647\u0627\u06cc \u0639\u0645\u0648\u0645\u06cc";
        } else if (card.equals(views.specialBooksCard)) {
            label = "\u06a9\u062a\u0627\u0628\u200c\u0647\u0627\u06cc \u062a\u062e\u0635\u0635\u06cc";
        } else {
            label = "\u0628\u0633\u062a\u0647 \u0627\u0645\u062a\u062d\u0627\u0646\u0627\u062a \u0646\u0647\u0627\u06cc\u06cc";
        }
        TextView priceView;
        // The price view is the card's title view; showBalance and the discount flow write the
        // price text into it.
        if (card.equals(views.examsCard)) {
            priceView = views.examsTitle;
        } else if (card.equals(views.allBooksCard)) {
            priceView = views.allBooksTitle;
        } else if (card.equals(views.publicBooksCard)) {
            priceView = views.publicBooksTitle;
        } else if (card.equals(views.specialBooksCard)) {
            priceView = views.specialBooksTitle;
        } else {
            return null;
        }
        return new DiscountSelection(tag, priceValue, label, priceView);
    }

    public final void setLoading(boolean loading) {
        RenderEffect effect = null;
        ProductFragmentBinding views = this.binding;
        if (views == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // While loading, the spinner shows and the content is disabled. It also stops taking
        // focus, because the 393216 value is FOCUS_BLOCK_DESCENDANTS and 262144 restores
        // FOCUS_AFTER_DESCENDANTS.
        views.loadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
        LinearLayout contentArea = views.contentArea;
        contentArea.setEnabled(!loading);
        contentArea.setDescendantFocusability(loading ? 393216 : 262144);
        // On API 31 and above the content is blurred and dimmed slightly to 0.82. Below that there
        // is no blur, so a stronger dim of 0.48 is used instead.
        contentArea.setAlpha(!loading ? 1.0F : (Build.VERSION.SDK_INT >= 31 ? 0.82F : 0.48F));
        if (Build.VERSION.SDK_INT >= 31) {
            if (loading) {
                effect = RenderEffect.createBlurEffect(12f, 12f, Shader.TileMode.CLAMP);
            }
            contentArea.setRenderEffect(effect);
        }
        this.updateCancelable();
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        // Style 0 is STYLE_NORMAL, combined with the theme resource; it must be set in onCreate,
        // before the dialog is built.
        this.setStyle(0, 2132083082);
    }

    public final void setApplying(boolean loading) {
        this.applying = loading;
        ProductFragmentBinding views = this.binding;
        if (views == null) {
            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View closeButton = views.closeButton;
        boolean enabled = !loading;
        closeButton.setEnabled(enabled);
        views.headerLayout.setEnabled(enabled);
        // Continue needs a selected card as well as no running request, so un-busying alone does
        // not enable it.
        views.continueButton.setEnabled(this.selectedCard != null && !loading);
        this.refreshUi();
        this.updateCancelable();
    }

    public final void showMessageDialog(String title, String message) {
        // The single button closes the message and does nothing else.
        new AlertDialogBuilder(this.activity, 2132082692).setTitle(title).setMessage(message)
                .setPositiveButton("\u0628\u0633\u06cc\u0627\u0631 \u062e\u0648\u0628", new DialogDismissListener(1)).show();
    }

    /**
     * The server no longer knows the session: the stored token is dropped, as the screens do on
     * 401, and the dialog closes; the caller then opens the login screen.
     */
    public final void logout() {
        // apply writes the removal asynchronously, so a read right after may still see the old
        // token in storage, though not through this editor's preferences object.
        android.content.SharedPreferences.Editor editor = AppSettings.getPrefs().edit();
        editor.remove("student_token");
        editor.apply();
        // dismissAllowingStateLoss lets this run even after the activity has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    /** The context of the host the dialog is attached to, or null when it is not attached. */
    public final Context getHostContext() {
        return getContext();
    }
}
