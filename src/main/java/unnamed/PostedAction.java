/*
 * Runnable whose run first closes the menu held by nextInfo and only then asks menu to act on
 * item, so the old menu is gone before the submenu opens. nextInfo.menu is cast, so it must be an
 * mc2; item and menu are used without a null check and must be set.
 */
package unnamed;

/**
 * What a cascading menu runs a moment after an item is hovered (kind 1): the menu shown after the
 * hovered one (nextInfo, may be null) is closed, and an enabled item with a submenu opens it
 * without closing the menu it is in.
 */
public final class PostedAction implements Runnable {
    public final TypedHolder owner;
    public final MenuInfo nextInfo;
    public final MenuItemData item;
    public final mc2 menu;
    public final int kind;

    public PostedAction(TypedHolder owner, MenuInfo nextInfo, MenuItemData item, mc2 menu, int kind) {
        this.owner = owner;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (nextInfo != null) {
            ((mc2) nextInfo.menu).close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            // 4: perform the action without closing the menu.
            menu.performItemAction(item, 4);
        }
    }
}
