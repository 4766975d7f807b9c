/*
 * Only ACTION_DOWN hides the overlay, yet every event returns true, so moves and ups are consumed
 * here too.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Kind 0: a touch anywhere on a showcase overlay closes it. */
public final class OverlayTouchListener implements View.OnTouchListener {
    public final int kind;
    public final ShowcaseOverlay overlay;

    public OverlayTouchListener(int kind, ShowcaseOverlay overlay) {
        this.kind = kind;
        this.overlay = overlay;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            overlay.hide();
        }
        return true;
    }
}
