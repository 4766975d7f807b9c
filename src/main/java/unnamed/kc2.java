/*
 * Implementations handle item selections and menu changes.
 */
package unnamed;

import android.view.MenuItem;

/** Told by a menu when one of its items is selected (p) and when the menu changes (F). */
public interface kc2 {
    boolean p(mc2 menu, MenuItem item);

    void F(mc2 menu);
}
