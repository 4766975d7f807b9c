/*
 * Sends each accepted load to the loader with the uri passed to load, which need not be this
 * bundle's own uri.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import java.util.function.Consumer;

/**
 * One tracked media playlist and its loading. A load is skipped while one is running, unless it is
 * forced.
 */
public final class PlaylistBundle {
    public final Uri uri;
    public final Consumer<Uri> loader;
    public boolean loading;
    public long lastLoadRealtimeMs;

    public PlaylistBundle(Uri uri, Consumer<Uri> loader) {
        this.uri = uri;
        this.loader = loader;
    }

    public final void load(Uri uri, boolean force) {
        // A forced load starts even while another one is running.
        if (this.loading && !force) {
            return;
        }
        this.loading = true;
        // Both are set before the loader runs, so a loader that finishes at once and calls
        // onLoadFinished leaves loading false.
        this.lastLoadRealtimeMs = SystemClock.elapsedRealtime();
        this.loader.accept(uri);
    }

    /** Called when the load ends, with or without success. */
    public final void onLoadFinished() {
        this.loading = false;
    }
}
