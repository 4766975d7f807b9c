/*
 * Only stores the handler and a raw, mutable list of shown menus; the list is created empty with
 * the instance.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * A menu that opens its submenus beside it. shownMenus holds the menus on screen, outermost first;
 * hovering an item posts the opening of its submenu on handler, which a newer hover cancels.
 */
public final class CascadingMenu {
    public final Handler handler;
    public final ArrayList shownMenus = new ArrayList();

    public CascadingMenu(Handler handler) {
        this.handler = handler;
    }
}
