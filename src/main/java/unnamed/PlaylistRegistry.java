/*
 * A single public map that starts empty, with Object keys and values.
 */
package unnamed;

import java.util.HashMap;

/** Playlist entries by uri. */
public class PlaylistRegistry {
    public final HashMap<Object, Object> entriesByUri = new HashMap<>();
}
