/*
 * Adds two settable fields and a pair of methods that hold back item-change notifications and then
 * send them.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** A menu of the app bar or of a popup: appcompat's MenuBuilder. */
public class mc2 extends MenuBuilder {
    public mc2(Context context) {
        super(context);
    }

    /** How new items are shown as actions by default (MenuItem.SHOW_AS_ACTION_*). */
    public int u;
    /** Who is told of item selections and menu changes. */
    public kc2 n;

    /** Holds back item-change notifications until v is called. */
    public final void w() {
        // Calls to w and v must come in pairs; MenuBuilder queues item changes while dispatching
        // is stopped and sends them once it restarts.
        stopDispatchingItemsChanged();
    }

    /** Sends the item-change notifications held back since w. */
    public final void v() {
        startDispatchingItemsChanged();
    }
}
