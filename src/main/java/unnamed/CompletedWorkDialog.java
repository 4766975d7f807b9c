/*
 * Shows a themed sheet listing a subject's completed items, with how many of a total are done
 * shown as a fraction, a percentage and a progress ring. The constructor takes a snapshot of the
 * items. onCreateView builds the CompletedWorkBinding, and onViewCreated wires the close button
 * and the list's layout manager before calling updateUi, which fills every view from the snapshot.
 * The binding exists only between onCreateView and onDestroyView, and every method that reads it
 * expects to run in that window.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.List;

/** @noinspection ALL*/
public final class CompletedWorkDialog extends BaseDialogFragment {
    /** @noinspection ALL*/
    public final boolean allowActions;
    /** @noinspection ALL*/
    public final BiFunctionOperator callback;
    /** @noinspection ALL*/
    public final String subject;
    /** @noinspection ALL*/
    public final int totalCount;
    /** @noinspection ALL*/
    public final ArrayList items;
    /**
     * Set in onCreateView and cleared in onDestroyView; the methods that use it throw if called
     * outside that span.
     */
    public CompletedWorkBinding binding;

    /**
     * The subject must be non-null, and the list is copied into a new ArrayList so later changes
     * to the caller's list do not reach the dialog. totalCount is the denominator for the count
     * and percentage in updateUi.
     */
    public CompletedWorkDialog(String str, List list, int i, boolean z, BiFunctionOperator callback) {
        str.getClass();
        this.subject = str;
        this.totalCount = i;
        this.allowActions = z;
        this.callback = callback;
        this.items = new ArrayList(list);
    }

    @Override
    public final int getTheme() {
        return 2132082707;
    }

    @Override
    public final Dialog onCreateDialog() {
        Context context = requireContext();
        int theme = getTheme();
        ThemedDialog themedDialog = new ThemedDialog(context, theme);
        // The dialog uses the theme from getTheme, and a SheetShowListener holding both the dialog
        // and this fragment runs when it appears.
        themedDialog.setOnShowListener(new SheetShowListener(themedDialog, this, 0));
        return themedDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        inflater.getClass();
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        View inflate = inflater.inflate(2131558435, viewGroup, false);
        // Each lookup records its id first so the error below names the missing view.
        int i = 2131362034;
        ImageButton imageButton = (ImageButton) ViewFinder.findChildView(inflate, 2131362034);
        if (imageButton != null) {
            i = 2131362151;
            // The frame and the barrier are only checked for presence; they are not kept in the
            // binding.
            if (((FrameLayout) ViewFinder.findChildView(inflate, 2131362151)) != null) {
                i = 2131362152;
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewFinder.findChildView(inflate, 2131362152);
                if (circularProgressIndicator != null) {
                    i = 2131362255;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(inflate, 2131362255);
                    if (linearLayout != null) {
                        i = 2131362379;
                        if (((Barrier) ViewFinder.findChildView(inflate, 2131362379)) != null) {
                            i = 2131362832;
                            View extraView = ViewFinder.findChildView(inflate, 2131362832);
                            if (extraView != null) {
                                i = 2131362917;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(inflate, 2131362917);
                                if (recyclerView != null) {
                                    i = 2131363050;
                                    TextView textView = (TextView) ViewFinder.findChildView(inflate, 2131363050);
                                    if (textView != null) {
                                        i = 2131363051;
                                        TextView textView2 = (TextView) ViewFinder.findChildView(inflate, 2131363051);
                                        if (textView2 != null) {
                                            i = 2131363073;
                                            TextView textView3 = (TextView) ViewFinder.findChildView(inflate, 2131363073);
                                            if (textView3 != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                this.binding = new CompletedWorkBinding(constraintLayout, imageButton, circularProgressIndicator, linearLayout, extraView, recyclerView, textView, textView2, textView3);
                                                constraintLayout.getClass();
                                                return constraintLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; i still holds the id of the first missing view, and
        // returning null leaves binding unset.
        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        CompletedWorkBinding viewBinding = this.binding;
        viewBinding.getClass();
        // Detaching the adapter before dropping the binding releases the RecyclerView's hold on
        // the adapter and its item listener, which references this dialog.
        viewBinding.recyclerView.setAdapter(null);
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        CompletedWorkBinding viewBinding = this.binding;
        viewBinding.getClass();
        viewBinding.closeButton.setOnClickListener(new MultiActionClickListener(3, this));
        CompletedWorkBinding viewBinding2 = this.binding;
        viewBinding2.getClass();
        RecyclerView recyclerView = viewBinding2.recyclerView;
        requireContext();
        // Vertical orientation, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        updateUi();
    }

    public final void updateUi() {
        CompletedWorkBinding viewBinding = this.binding;
        viewBinding.getClass();
        ((TextView) viewBinding.titleText).setText("کار\u200cهای انجام\u200cشده " + this.subject);
        int size = this.items.size();
        int i = this.totalCount;
        // The count reads as items over total in Persian digits; for example, 3 items of 8 gives
        // the Persian form of 3/8.
        String countLabel = DiscountCodeDialog.toPersianDigits(size + "/" + i);
        CompletedWorkBinding viewBinding2 = this.binding;
        viewBinding2.getClass();
        ((TextView) viewBinding2.countText).setText("\u2066" + countLabel + "\u2069 کار انجام\u200cشده");
        // A total of zero yields 0 instead of dividing by zero; otherwise the value is items times
        // 100 over the total, rounded, so 3 of 4 gives 75.
        int size2 = i == 0 ? 0 : ConcurrencyUtils.roundToInt((this.items.size() * 100.0d) / i);
        CompletedWorkBinding viewBinding3 = this.binding;
        viewBinding3.getClass();
        ((CircularProgressIndicator) viewBinding3.progressIndicator).setProgress(size2);
        CompletedWorkBinding viewBinding4 = this.binding;
        viewBinding4.getClass();
        // The same percentage is shown with a Persian percent sign and repeated as the view's
        // spoken content description.
        viewBinding4.percentText.setText(DiscountCodeDialog.toPersianDigits(String.valueOf(size2)).concat("٪"));
        CompletedWorkBinding viewBinding5 = this.binding;
        viewBinding5.getClass();
        viewBinding5.percentText.setContentDescription(DiscountCodeDialog.toPersianDigits(String.valueOf(size2)).concat(" درصد کارها انجام شده"));
        CompletedWorkBinding viewBinding6 = this.binding;
        viewBinding6.getClass();
        // 0 is VISIBLE and 8 is GONE, so exactly one of the empty view and the list is shown.
        viewBinding6.emptyView.setVisibility(this.items.isEmpty() ? 0 : 8);
        CompletedWorkBinding viewBinding7 = this.binding;
        viewBinding7.getClass();
        viewBinding7.recyclerView.setVisibility(this.items.isEmpty() ^ true ? 0 : 8);
        CompletedWorkBinding viewBinding8 = this.binding;
        viewBinding8.getClass();
        RecyclerView recyclerView = viewBinding8.recyclerView;
        // Every call sets a new adapter built from CollectionUtils.toList(items), passing
        // allowActions and an item listener bound to this dialog.
        List itemsCopy = CollectionUtils.toList(this.items);
        DialogItemListener listener = new DialogItemListener(0, this);
        boolean z = this.allowActions;
        recyclerView.setAdapter(new ViewModelHolder(itemsCopy, true, z, listener));
    }

    /** The close button: the sheet goes away. */
    public final void performAction() {
        dismiss();
    }
}
