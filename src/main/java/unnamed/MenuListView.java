/*
 * A menu list that reports hover enter and exit for each item to a listener, and maps the
 * direction keys to opening a submenu or closing the menu. The key pair is swapped in
 * right-to-left layouts. Both handlers unwrap a HeaderViewListAdapter to reach the MenuAdapter, so
 * the adapter must be a MenuAdapter, either directly or wrapped.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class MenuListView extends TouchTargetView {
  public MenuHoverListener hoverListener;

  /**
   * The item last passed to onHoverEnter, or null when the pointer is over no item.
   */
  public MenuItemData hoveredItem;

  public final int openKeyCode;
  public final int closeKeyCode;

  public MenuListView(Context context, boolean hoverEnabled) {
    super(context, hoverEnabled);
    // In right-to-left layouts the submenu opens to the left.
    if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
      openKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
      closeKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
    } else {
      openKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
      closeKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
    }
  }

  @Override
  public boolean onHoverEvent(MotionEvent event) {
    if (null != hoverListener) {
      ListAdapter adapter = getAdapter();
      int headersCount;
      MenuAdapter menuAdapter;
      if (adapter instanceof HeaderViewListAdapter) {
        HeaderViewListAdapter wrapper = (HeaderViewListAdapter) adapter;
        headersCount = wrapper.getHeadersCount();
        menuAdapter = (MenuAdapter) wrapper.getWrappedAdapter();
      } else {
        headersCount = 0;
        menuAdapter = (MenuAdapter) adapter;
      }

      int position;
      int index;
      MenuItemData item;
      // The list position is shifted by the header count. With 2 headers, position 3 gives index
      // 1. Header, footer and empty-space positions fall outside the range and give null, and so
      // does a hover exit.
      if (MotionEvent.ACTION_HOVER_EXIT != event.getAction()
          && -1 != (position = pointToPosition((int)event.getX(), (int)event.getY()))
          && 0 <= (index = position - headersCount) && index < menuAdapter.getCount()) {
        item = menuAdapter.getItem(index);
      } else {
        item = null;
      }
      MenuItemData previous = hoveredItem;
      // Callbacks fire only when the item changes: exit for the old item before enter for the new
      // one. Moving within one item fires nothing.
      if (previous != item) {
        MenuItemModel model = menuAdapter.itemModel;
        if (null != previous) {
          hoverListener.onHoverExit(model, previous);
        }
        hoveredItem = item;
        if (null != item) {
          hoverListener.onHoverEnter(model, item);
        }
      }
    }
    return super.onHoverEvent(event);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    final ListMenuItemView child = (ListMenuItemView) getSelectedView();
    // The open key is consumed even when the item is disabled or has no submenu, so it never
    // reaches the superclass.
    if (null != child && keyCode == openKeyCode) {
      if (child.isEnabled() && child.getItemData().hasSubMenu()) {
        performItemClick(child, getSelectedItemPosition(), getSelectedItemId());
      }
      return true;
    }
    if (null != child && keyCode == closeKeyCode) {
      // Clears the selection and then closes the adapter's menu model.
      setSelection(-1);
      ListAdapter adapter = getAdapter();
      final MenuAdapter menuAdapter;
      if (adapter instanceof HeaderViewListAdapter) {
        menuAdapter = (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
      } else {
        menuAdapter = (MenuAdapter) adapter;
      }
      menuAdapter.itemModel.close(false);
      return true;
    }
    // Any other key, or any key with no selected child, goes to the superclass.
    return super.onKeyDown(keyCode, event);
  }

  public void setHoverListener(MenuHoverListener hoverListener) {
    this.hoverListener = hoverListener;
  }
}
