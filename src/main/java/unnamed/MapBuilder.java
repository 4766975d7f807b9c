/*
 * Holds a mutable raw hash map that callers fill before copying it out.
 */
package unnamed;

import java.util.HashMap;

/** Collects entries for a map that is then taken as an unmodifiable copy. */
public final class MapBuilder {
    public final HashMap entries = new HashMap();
}
