/*
 * Keeps the view behind a WeakReference so the helper does not keep it alive; every method does
 * nothing once the view is collected.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import java.lang.ref.WeakReference;

/** A view's property animation: a fades to an alpha, b cancels, d sets the listener. */
public class vc4 {

    public final WeakReference<View> view;

    public vc4(View view) {
        this.view = new WeakReference<>(view);
    }

    public void a(float alpha) {
        View v = view.get();
        if (v != null) {
            // Only sets the target; the platform animator starts on its own on the next frame.
            v.animate().alpha(alpha);
        }
    }

    public void b() {
        View v = view.get();
        if (v != null) {
            v.animate().cancel();
        }
    }

    public void d(ViewPropertyAnimatorListener listener) {
        View v = view.get();
        if (v == null) {
            return;
        }
        if (listener == null) {
            // null removes any listener set earlier.
            v.animate().setListener(null);
            return;
        }
        // Adapts the platform Animator callbacks to the compat listener, passing the view captured
        // at call time; repeat callbacks are not forwarded.
        v.animate().setListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                listener.onAnimationStart(v);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                listener.onAnimationEnd(v);
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                listener.onAnimationCancel(v);
            }
        });
    }
}
