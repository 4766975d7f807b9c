/*
 * A mutable map entry that orders by key alone, while equals and hashCode follow the Map.Entry
 * contract over both key and value. Every write first passes through map.ensureWritable before the
 * value changes.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * An entry of a small sorted map's array part: ordered by key; setting the value goes through the
 * map, which refuses writes once locked.
 */
public final class SortedEntry implements Map.Entry, Comparable<SortedEntry> {
    public final to3 map;
    public final Comparable key;
    public Object value;

    public SortedEntry(to3 map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object newValue) {
        // Runs before anything changes, so a refused write leaves the old value in place.
        this.map.ensureWritable();
        Object old = this.value;
        this.value = newValue;
        return old;
    }

    @Override
    public int compareTo(SortedEntry other) {
        // Only keys are compared, so two entries with equal keys and different values order as
        // equal even though equals says they differ.
        return this.key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return Objects.equals(this.key, entry.getKey()) && Objects.equals(this.value, entry.getValue());
    }

    @Override
    public int hashCode() {
        // XOR of the key hash and the value hash, as Map.Entry specifies, so it matches equal
        // entries from other maps.
        return Objects.hashCode(this.key) ^ Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
