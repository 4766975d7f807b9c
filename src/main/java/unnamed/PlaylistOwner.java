/*
 * Makes one Tracker along with the owner; its map starts empty and uses raw types, so keys and
 * values go unchecked.
 */
package unnamed;

import java.util.HashMap;

/** Owns the tracker of the media playlists it plays. */
public final class PlaylistOwner {

    /** The tracked playlists: each playlist's address to its PlaylistBundle. */
    public static final class Tracker {
        public final HashMap bundles = new HashMap();
    }

    public final Tracker tracker = new Tracker();
}
