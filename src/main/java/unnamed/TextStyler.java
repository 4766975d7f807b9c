/*
 * Fades a view in or out with its ViewPropertyAnimator.
 */
package unnamed;

/** Draws the message of a showcase overlay (the overlay's text renderer). */
public final class TextStyler {
    /** Fades the overlay in over 400 ms. */
    public void animateIn(android.view.View view) {
        // Alpha is reset to 0 first, so the fade always starts from invisible.
        view.setAlpha(0.0f);
        view.animate().alpha(1.0f).setDuration(400L).start();
    }

    /** Fades the overlay out over 400 ms, then runs endAction. */
    public void animateOut(android.view.View view, Runnable endAction) {
        // The end action runs only if the fade finishes rather than being cancelled.
        view.animate().alpha(0.0f).setDuration(400L).withEndAction(endAction).start();
    }
}
