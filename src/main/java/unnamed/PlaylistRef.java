/*
 * Immutable: the constructor sets the uri once.
 */
package unnamed;

import android.net.Uri;

/** A media playlist, by its address. */
public final class PlaylistRef {
    public final Uri uri;

    public PlaylistRef(Uri uri) {
        this.uri = uri;
    }
}
