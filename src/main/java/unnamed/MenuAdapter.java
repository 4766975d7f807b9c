/*
 * Base for menu list adapters: subclasses supply the rows and getItem, while getItemId uses the
 * row position as the id.
 */
package unnamed;

import android.widget.BaseAdapter;

/**
 * The rows of a menu popup's list: one per visible item of its menu (itemModel). The list view
 * maps a hovered or selected row back to the menu item through getItem.
 */
public abstract class MenuAdapter extends BaseAdapter {
    public final MenuItemModel itemModel;

    protected MenuAdapter(MenuItemModel itemModel) {
        this.itemModel = itemModel;
    }

    @Override
    public abstract MenuItemData getItem(int position);

    @Override
    public long getItemId(int position) {
        // The ids are positions, so they change when the visible items change.
        return position;
    }
}
