/*
 * Coalesces sheet slide updates into at most one posted animation-frame task. Kind 0 pairs a
 * BottomSheetBehavior with a TaskDispatcher, and kind 1 pairs a SideSheetBehavior with a
 * DeferredAction; both runnables are built with this object. onSlide stores the latest offset and
 * posts the runnable to the sheet view only when scheduled is false. scheduled is only set here,
 * so something else must clear it before the next post can happen.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.WeakHashMap;

public final class SheetBehaviorCallback {

    public final int kind;
    public Object behavior;
    public Object runnable;


    public boolean scheduled;
    /**
     * Holds the latest offset from onSlide; if several slides arrive before the frame runs, only
     * the last one is kept.
     */
    public int slideOffset;

    /** Stores the value and posts the runnable on the next animation frame unless already posted. */
    public void onSlide(int slideOffset) {

        switch (kind) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                // With no sheet view yet, the offset is dropped and nothing is posted.
                if (SheetViews.of(bottomSheetBehavior) == null)
                    return;
                this.slideOffset = slideOffset;
                if (!scheduled) {
                    View bottomSheet = SheetViews.of(bottomSheetBehavior);
                    TaskDispatcher taskDispatcher = (TaskDispatcher) runnable;
                    WeakHashMap weakHashMap = ViewTags.viewMap;
                    // postOnAnimation runs the task on the UI thread at the next animation frame.
                    bottomSheet.postOnAnimation(taskDispatcher);
                    scheduled = true;
                }
            }
            break;
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                if (SheetViews.of(sideSheetBehavior) == null)
                    return;
                this.slideOffset = slideOffset;
                if (!scheduled) {
                    View sideSheet = SheetViews.of(sideSheetBehavior);
                    DeferredAction deferredAction = (DeferredAction) runnable;
                    WeakHashMap weakHashMap = ViewTags.viewMap;
                    sideSheet.postOnAnimation(deferredAction);
                    scheduled = true;
                }
            }
            break;
        }

    }

    public SheetBehaviorCallback(BottomSheetBehavior behavior) {
        this.kind = 0;
        this.behavior = behavior;
        runnable = new TaskDispatcher(5, this);
    }

    public SheetBehaviorCallback(SideSheetBehavior behavior) {
        this.kind = 1;
        this.behavior = behavior;
        runnable = new DeferredAction(12, this);
    }


    /**
     * Kind 2 holds no behavior and no runnable.
     */
    public SheetBehaviorCallback() {
        kind = 2;
    }

    public SheetBehaviorCallback(SheetBehaviorCallback behavior, com.google.android.gms.common.Feature[] runnable, boolean scheduled, int slideOffset) {
        kind = 3;
        this.behavior = behavior;
        this.runnable = runnable;
        // The scheduled flag is kept only when a Feature array is given; a null array forces it to
        // false.
        this.scheduled = runnable != null && scheduled;
        this.slideOffset = slideOffset;
    }
}
