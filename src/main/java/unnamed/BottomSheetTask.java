/*
 * Runnable that performs one of three jobs on a SheetController's content view, chosen by the
 * action code. Code 0 measures the gap under the view and widens its bottom margin up to the
 * controller's gestureInset, recording the applied inset in currentInset. Code 1 hands off to
 * onGestureFinished. Any other code makes an attached view visible and animates it in. In mode 1
 * this is a pair of value animators that play together; otherwise it is a slide up from just below
 * its resting place. Each task instance always repeats the same job, so one instance can be posted
 * again for the same controller.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class BottomSheetTask implements Runnable {
    public final int action;
    public final SheetController controller;

    public BottomSheetTask(SheetController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                View bottomSheet = controller.contentView;
                if (bottomSheet != null) {
                    WindowManager windowManager =
                            (WindowManager) controller.context.getSystemService(Context.WINDOW_SERVICE);
                    int navbarHeight;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Despite its name, this holds the full height of the current window
                        // bounds on API 30 and above.
                        navbarHeight = windowManager.getCurrentWindowMetrics().getBounds().height();
                    } else {
                        Display display = windowManager.getDefaultDisplay();
                        Point realPoint = new Point();
                        display.getRealSize(realPoint);
                        // Before API 30, the display's real size is used instead, which includes
                        // system decorations; only its y extent is kept.
                        navbarHeight = new Rect(0, 0, realPoint.x, realPoint.y).height();
                    }
                    // Gap between the bottom of the view and the bottom of the screen,
                    // including the view's translation.
                    int[] bottomSheetLocation = new int[2];
                    bottomSheet.getLocationInWindow(bottomSheetLocation);
                    int bottomSheetTop = bottomSheetLocation[1];
                    // Screen-relative gap below the view: with height 2000, top 1500, view height
                    // 400 and translationY 20, this gives 2000 - 1900 + 20 = 120.
                    int heightFromBottom =
                            navbarHeight - (bottomSheetTop + bottomSheet.getHeight())
                                    + (int) bottomSheet.getTranslationY();

                    // Add extra margin at bottom if gap is less than the gesture inset.
                    if (heightFromBottom >= controller.gestureInset) {
                        // The gap already covers the inset, so the layout is left alone and only
                        // the applied inset is recorded.
                        controller.currentInset = controller.gestureInset;
                    } else {
                        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams marginLayoutParams =
                                    ((ViewGroup.MarginLayoutParams) layoutParams);
                            controller.currentInset = controller.gestureInset;
                            // The margin grows by the shortfall: inset 48, gap 20 and margin 0
                            // give a margin of 28, which brings the gap up to the inset.
                            marginLayoutParams.bottomMargin =
                                    marginLayoutParams.bottomMargin + controller.currentInset - heightFromBottom;
                            // Changing the params object alone has no effect until a new layout
                            // pass is requested.
                            bottomSheet.requestLayout();
                        } else {
                            // Without margin params there is nowhere to put the extra space, so
                            // currentInset is left unchanged and only a warning is logged.
                            Log.w(
                                    SheetController.TAG,
                                    "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                        }
                    }
                }
                break;
            }
            case 1: {
                controller.onGestureFinished();
                break;
            }
            default: {
                SnackbarView view = controller.contentView;
                if (view != null) {
                    // A detached view is not made visible here, but its animation still runs.
                    if (view.getParent() != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    // 1 is the fade animation mode
                    if (view.getAnimationMode() == 1) {
                        // Two value animators run together with one shared duration. The first
                        // goes from 0 to 1 and the second from 0.8 to 1, each with its own
                        // interpolator and listener mode. Listener 3 receives the set's lifecycle
                        // events.
                        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0f, 1f);
                        scaleAnimator.setInterpolator(controller.showInterpolator);
                        scaleAnimator.addUpdateListener(new SheetUpdateListener(controller, 0, (byte) 0));
                        ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.8f, 1f);
                        fadeAnimator.setInterpolator(controller.hideInterpolator);
                        fadeAnimator.addUpdateListener(new SheetUpdateListener(controller, 1, (byte) 0));
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(scaleAnimator, fadeAnimator);
                        animatorSet.setDuration(controller.duration);
                        animatorSet.addListener(new SheetAnimatorListener(controller, 3));
                        animatorSet.start();
                    } else {
                        // The start offset is the view's height plus its bottom margin, so the
                        // view begins fully below its resting place. For example, a height of 120
                        // and a margin of 16 give 136, animated down to 0.
                        int translationYBottom = view.getHeight();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            translationYBottom +=
                                    ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                        }
                        // The offset is applied before the animator starts, so no frame shows the
                        // view at rest before the slide.
                        view.setTranslationY(translationYBottom);
                        ValueAnimator animator = new ValueAnimator();
                        animator.setIntValues(translationYBottom, 0);
                        animator.setInterpolator(controller.slideInterpolator);
                        animator.setDuration(controller.slideDuration);
                        animator.addListener(new SheetAnimatorListener(controller, 1));
                        // The update listener is given the same starting offset the animator
                        // counts down from.
                        animator.addUpdateListener(new SheetUpdateListener(controller, translationYBottom));
                        animator.start();
                    }
                }
                return;
            }
        }
    }
}
