/*
 * Waits through pre-draw passes until the view's size can be measured. It then detaches itself and
 * hands that size to the callback once, without blocking any frame.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public boolean drawn;
    public final SizedView holder;
    public final ViewTreeObserver observer;
    public final ResumeCallback callback;

    public PreDrawListener(SizedView sizedView, ViewTreeObserver viewTreeObserver, ResumeCallback resumeCallback) {
        this.holder = sizedView;
        this.observer = viewTreeObserver;
        this.callback = resumeCallback;
    }

    @Override
    // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        SizedView sizedView = this.holder;
        ViewSize size = ViewSizes.measure(sizedView);
        // No size yet, so the listener stays attached and retries on the next pre-draw. Returning
        // true lets this frame draw.
        if (size == null) {
            return true;
        }
        // Detach from whichever observer is still usable before resuming.
        ViewTreeObserver viewTreeObserver = this.observer;
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            sizedView.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // If onPreDraw runs again after removal, drawn makes sure resume is called at most once.
        if (this.drawn) {
            return true;
        }
        this.drawn = true;
        this.callback.resume(size);
        return true;
    }
}
