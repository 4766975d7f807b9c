package unnamed;

import android.view.MenuItem;

/** The caller's callback of an action mode: told when an item of the mode's menu is clicked. */
public interface jd3 {
    /** An item of the mode's menu was clicked; true when it was handled. */
    boolean h(d4 mode, MenuItem item);
}
