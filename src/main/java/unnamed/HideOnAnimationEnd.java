/*
 * Finishes a fade on one view by hiding it and undoing what the fade changed.
 */
package unnamed;

import android.view.View;

/** Run when a fade ends: the view is hidden and its look put back (kind 0). */
public final class HideOnAnimationEnd implements Runnable {
    public final View view;
    public final int kind;

    public HideOnAnimationEnd(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.view.setVisibility(View.GONE);
        // Alpha goes back to 1 and the tint is cleared, so when the view is shown again it is
        // opaque and untinted.
        this.view.setAlpha(1f);
        this.view.setBackgroundTintList(null);
    }
}
