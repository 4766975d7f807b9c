/*
 * Maps keys to collections of values and keeps the count of values under all keys in totalSize.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A map from each key to a collection of values; totalSize counts the values under all keys.
 */
public class MultiValueMap implements Serializable {
    public final HashMap<Object, Collection> map = new HashMap<>();
    /**
     * Nothing in this class raises it; clearAll resets it to 0.
     */
    public int totalSize;

    /** Each key with its values. */
    public final Map<Object, Collection> asMap() {
        // Returns the live map, not a copy, so changes made through it reach this map.
        return this.map;
    }

    /** Drops every value and every key. */
    public final void clearAll() {
        // Each collection is emptied, not just dropped, so a collection also held elsewhere is
        // seen as empty there too.
        for (Collection values : this.map.values()) {
            values.clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }
}
