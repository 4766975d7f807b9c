/*
 * A holder with no behaviour: the display config, the inflater and the message, fixed at
 * construction.
 */
package unnamed;

import android.view.LayoutInflater;

/** The views of an in-app message shown in the full-screen image layout, for one message and display configuration. */
public final class PagerView {
    public final DisplayConfig config;
    public final LayoutInflater inflater;
    public final ItemModel message;

    public PagerView(DisplayConfig config, LayoutInflater inflater, ItemModel message) {
        this.config = config;
        this.inflater = inflater;
        this.message = message;
    }
}
