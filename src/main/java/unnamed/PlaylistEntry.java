/*
 * A plain holder: the map starts empty and the other fields start null.
 */
package unnamed;

import java.util.HashMap;

/** A registered playlist: the variant it came from, its owner, and its uri bundles by uri. */
public class PlaylistEntry {
    public PathwayVariant source;
    public Object owner;
    public final HashMap<Object, Object> bundlesByUri = new HashMap<>();
}
