/*
 * Registered as a global layout listener, it is called on every layout pass of the view tree, not
 * just once, until it is removed.
 */
package unnamed;

import android.view.ViewTreeObserver;

/**
 * The layout listener of an in-app message's views (kind 2 a modal, 4 a card): it runs once the
 * views are laid out, when the owner can size its scrolling body to the space left.
 */
public final class Dispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object owner;

    public Dispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        // The owners here keep no scrolling body to size, so a layout pass needs nothing more.
    }
}
