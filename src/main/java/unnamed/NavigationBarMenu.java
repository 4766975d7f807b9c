/*
 * Pairs a bottom navigation bar's menu with its presenter; both are set at construction and cannot
 * be replaced later.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * The menu of a bottom navigation bar and the presenter that shows it: a tap on an item performs
 * the item's action through the menu, and an item the menu does not handle becomes checked
 * (ClickDispatcher, action 8).
 */
public final class NavigationBarMenu {
    public final MenuBuilder menu;
    public final MenuPresenter presenter;

    public NavigationBarMenu(MenuBuilder menu, MenuPresenter presenter) {
        this.menu = menu;
        this.presenter = presenter;
    }
}
