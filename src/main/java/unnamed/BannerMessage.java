/*
 * Only stores the three inputs as given, one instance per message and configuration; this class
 * does not inflate any view itself.
 */
package unnamed;

import android.view.LayoutInflater;

/** The views of an in-app message shown in the banner (top strip) layout, for one message and display configuration. */
public final class BannerMessage {
    public final DisplayConfig config;
    public final LayoutInflater inflater;
    public final ItemModel message;

    public BannerMessage(DisplayConfig config, LayoutInflater inflater, ItemModel message) {
        this.config = config;
        this.inflater = inflater;
        this.message = message;
    }
}
