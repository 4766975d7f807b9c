/*
 * Styles a dialog's design_bottom_sheet view each time the dialog is shown, with kind choosing
 * both what is done and which fragment class the stored fragment is cast to. Kinds 0 and 1 give
 * the sheet a fixed height from the fragment's screen metrics, then set its behavior to state 3
 * with collapsing skipped and dragging turned off. Kind 2 and any other value only make its
 * background transparent. If the sheet view isn't found, nothing is changed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import ir.privitra.app.R;
import ir.privitra.app.SingleBookExamFragment;

public final class SheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Picks the case in onShow; any value other than 0, 1 or 2 falls to the default branch, which
     * casts the fragment to ChapterEditorFragment.
     */
    public final int kind;
    public final ThemedDialog dialog;
    /**
     * Used only for its resources or context; its real class must match kind or the cast in onShow
     * throws ClassCastException.
     */
    public final androidx.fragment.app.Fragment fragment;

    public SheetShowListener(ThemedDialog themedDialog, androidx.fragment.app.Fragment baseFragment, int i) {
        this.kind = i;
        this.dialog = themedDialog;
        this.fragment = baseFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        androidx.fragment.app.Fragment baseFragment = this.fragment;
        ThemedDialog themedDialog = this.dialog;
        switch (i) {
            case 0:
                CompletedWorkDialog completedWorkDialog = (CompletedWorkDialog) baseFragment;
                View sheetView = themedDialog.findViewById(R.id.design_bottom_sheet);
                if (sheetView != null) {
                    // expand the sheet to 90% of the screen height
                    sheetView.getLayoutParams().height = (int) (completedWorkDialog.getResources().getDisplayMetrics().heightPixels * 0.9f);
                    sheetView.requestLayout();
                    themedDialog.getBehavior().setState(3);
                    themedDialog.getBehavior().setSkipCollapsed(true);
                    themedDialog.getBehavior().setDraggable(false);
                    break;
                }
                break;
            case 1:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) baseFragment;
                View sheetView2 = themedDialog.findViewById(R.id.design_bottom_sheet);
                if (sheetView2 != null) {
                    // expand the sheet to 94% of the screen height
                    sheetView2.getLayoutParams().height = (int) (baseDialogFragment.getResources().getDisplayMetrics().heightPixels * 0.94f);
                    sheetView2.requestLayout();
                    themedDialog.getBehavior().setState(3);
                    themedDialog.getBehavior().setSkipCollapsed(true);
                    themedDialog.getBehavior().setDraggable(false);
                    break;
                }
                break;
            case 2:
                SingleBookExamFragment singleBookExamFragment = (SingleBookExamFragment) baseFragment;
                View sheetView3 = themedDialog.findViewById(R.id.design_bottom_sheet);
                if (sheetView3 != null) {
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when the dialog shows.
                    sheetView3.setBackgroundColor(singleBookExamFragment.requireContext().getColor(android.R.color.transparent));
                    break;
                }
                break;
            default:
                ChapterEditorFragment chapterEditorFragment = (ChapterEditorFragment) baseFragment;
                View sheetView4 = themedDialog.findViewById(R.id.design_bottom_sheet);
                if (sheetView4 != null) {
                    sheetView4.setBackgroundColor(chapterEditorFragment.requireContext().getColor(android.R.color.transparent));
                    break;
                }
                break;
        }
    }
}
