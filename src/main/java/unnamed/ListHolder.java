/*
 * Wraps a map and forwards get, put and containsKey to it, so the holder behaves like the map
 * itself; equals, hashCode and toString come from the map too. The int constructor starts an
 * androidx ArrayMap with room for that many entries, a compact map suited to a few keys.
 */
package unnamed;

import androidx.collection.ArrayMap;
import java.util.Collections;
import java.util.Map;

/**
 * A small map of extras kept with a list (or cached lists under their keys): value holds the
 * entries. Equal when the entries are. EMPTY holds none and cannot be changed.
 */
public final class ListHolder {
    /**
     * EMPTY wraps Collections.emptyMap, so put on it throws UnsupportedOperationException, while
     * get finds nothing and containsKey answers false.
     */
    public static final ListHolder EMPTY = new ListHolder(Collections.emptyMap());

    public final Map<Object, Object> value;

    public ListHolder(int capacity) {
        this(new ArrayMap<>(capacity));
    }

    public ListHolder(Map<Object, Object> value) {
        this.value = value;
    }

    public Object get(Object key) {
        return this.value.get(key);
    }

    /**
     * Returns the value the key held before, or null if it held none, as Map.put does.
     */
    public Object put(Object key, Object item) {
        return this.value.put(key, item);
    }

    public boolean containsKey(Object key) {
        return this.value.containsKey(key);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ListHolder && this.value.equals(((ListHolder) other).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value.toString();
    }
}
