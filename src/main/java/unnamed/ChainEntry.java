/*
 * A read-only map entry that also serves as a list node: key and value never change, while next
 * and previous are mutable links.
 */
package unnamed;

import java.util.Map;

/** An entry of an EntryChainMap: its key and value, linked to the entries before and after it. */
public final class ChainEntry implements Map.Entry {
    public final Object key;
    public final Object value;
    public ChainEntry next;
    public ChainEntry previous;

    public ChainEntry(Object key, Object value) {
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
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChainEntry)) {
            return false;
        }
        ChainEntry entry = (ChainEntry) obj;
        // Equality compares only key and value, never the links, so entries with different
        // neighbours can be equal; key and value must be non-null, because a null one throws
        // NullPointerException here and in hashCode.
        return this.key.equals(entry.key) && this.value.equals(entry.value);
    }

    @Override
    public int hashCode() {
        // XOR of the key and value hashes, so equal entries hash alike; for example, a key hash of
        // 6 and a value hash of 3 give 5.
        return this.key.hashCode() ^ this.value.hashCode();
    }
}
