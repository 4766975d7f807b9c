/*
 * Holds what building one in-app card message needs: its display settings, the inflater for the
 * card layout and the message itself.
 */
package unnamed;

import android.view.LayoutInflater;

/** The views of an in-app message shown in the card layout (image, title, body and two buttons), for one message and display configuration. */
public final class GalleryView {
    public final DisplayConfig config;
    public final LayoutInflater inflater;
    public final ItemModel message;

    /** Keeps the scrolling body within the card once the layout is measured; set after construction. */
    public Dispatcher dispatcher;

    /**
     * dispatcher stays null after construction until it is assigned.
     */
    public GalleryView(DisplayConfig config, LayoutInflater inflater, ItemModel message) {
        this.config = config;
        this.inflater = inflater;
        this.message = message;
    }
}
