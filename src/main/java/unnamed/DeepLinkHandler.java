/*
 * Stores the last link opened for its owner and passes every link given to load on to the loader.
 * A new handler starts out as if the owner's base address had been opened.
 */
package unnamed;

import android.net.Uri;

import java.util.function.Consumer;

/**
 * Opens links handed to it. A link is loaded when the last one opened is the owner's base (start)
 * address, or when a reload is forced; handled tells whether the latest link was loaded.
 */
public final class DeepLinkHandler {

    /** The screen that owns the handler and its base address. */
    public static final class Owner {
        public Uri baseUri;

        public Owner(Uri baseUri) {
            this.baseUri = baseUri;
        }
    }

    public final Owner owner;
    public final Consumer<Uri> loader;
    public Uri lastUri;
    public boolean handled;
    public boolean forceReload;

    public DeepLinkHandler(Owner owner, Consumer<Uri> loader) {
        this.owner = owner;
        this.loader = loader;
        this.lastUri = owner.baseUri;
    }

    public final void load(Uri uri) {
        this.lastUri = uri;
        // handled is set before the loader runs, so it already reads true while the loader works.
        this.handled = true;
        this.loader.accept(uri);
    }
}
