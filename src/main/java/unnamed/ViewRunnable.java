/*
 * Runs after a press feedback and fades the view back to full opacity over 150 ms, using the
 * view's property animator.
 */
package unnamed;

import android.view.View;

/**
 * End action of a short press feedback: kind 1 brings the dimmed view back to full opacity over
 * the same 150 ms it took to dim.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.animate().alpha(1.0f).setDuration(150L).start();
    }
}
