/*
 * Declares two MenuBuilder callbacks: one receives a boolean, and one returns a boolean.
 */
package unnamed;

public interface ItemStateListener {
    void onItemChanged(androidx.appcompat.view.menu.MenuBuilder menu, boolean value);

    boolean shouldRemove(androidx.appcompat.view.menu.MenuBuilder menu);
}
