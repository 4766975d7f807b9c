/*
 * Makes the inherited swipe logic move a whole window instead of a view. Reading and writing the
 * translation go through the window's layout params, so the base class's swipe math drives the
 * window's horizontal position unchanged.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

/**
 * The swipe of a card that has its own window narrower than the screen: the window moves, not the
 * view inside it.
 */
public final class DragDismissListener extends TouchDismissListener {
    public final WindowManager.LayoutParams params;
    public final WindowManager windowManager;
    public final FiamCard card;

    public DragDismissListener(View view, Object callback, WindowManager.LayoutParams params, WindowManager windowManager, FiamCard card) {
        super(view, callback);
        this.params = params;
        this.windowManager = windowManager;
        this.card = card;
    }

    @Override
    public float getTranslationX() {
        // The window's int offset is read back as the current translation.
        return params.x;
    }

    @Override
    public void setTranslationX(float translationX) {
        // The cast truncates, so 12.7 becomes 12. Each set pushes the new params to the window
        // manager, which lays the card's root view out again.
        params.x = (int) translationX;
        windowManager.updateViewLayout(card.getRootView(), params);
    }
}
