/*
 * Holds attributes in an IdentityHashMap, so keys match only by reference while values are
 * compared with equals. The map passed in is used directly, not copied, so later changes to it
 * show through. EMPTY is one shared instance.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Attributes: values under IdentityKeys, compared by identity. A DispatchHolder builds a new one
 * from an existing map plus overrides (buildMergedMap).
 */
public final class CacheMap {
    public static final CacheMap EMPTY = new CacheMap(new IdentityHashMap<>());

    public final IdentityHashMap<IdentityKey, Object> entries;

    public CacheMap(IdentityHashMap<IdentityKey, Object> entries) {
        this.entries = entries;
    }

    /** The value under key, or null. */
    public Object get(IdentityKey key) {
        return this.entries.get(key);
    }

    public int size() {
        return this.entries.size();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheMap)) {
            return false;
        }
        Map<IdentityKey, Object> that = ((CacheMap) other).entries;
        // Sizes are compared first. Then every key of this map must be found in the other by
        // identity, with an equal value.
        if (that.size() != this.entries.size()) {
            return false;
        }
        for (Map.Entry<IdentityKey, Object> entry : this.entries.entrySet()) {
            // containsKey is checked apart from the value so that a key mapped to null does not
            // match a key that is missing.
            if (!that.containsKey(entry.getKey()) || !java.util.Objects.equals(entry.getValue(), that.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry<IdentityKey, Object> entry : this.entries.entrySet()) {
            // Each entry adds its key's identity hash XOR its value's hash. Addition ignores
            // order, so equal maps hash alike whatever order they iterate in.
            hash += System.identityHashCode(entry.getKey()) ^ java.util.Objects.hashCode(entry.getValue());
        }
        return hash;
    }

    @Override
    public String toString() {
        return this.entries.toString();
    }
}
