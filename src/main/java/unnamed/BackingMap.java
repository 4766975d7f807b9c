/*
 * Lookups go through a private HashMap from key to slot, while the parallel arrays keep entries in
 * insertion order for iteration. Slots are appended and not reused until clear, so capacity
 * follows slots, not length. BackingMapIterator walks the slots and skips those whose presence
 * flag is false. Every change checks isReadOnly first, and EMPTY is made read-only in the static
 * block.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A map that keeps its keys and values in two arrays, in insertion order; an index is a slot of
 * those arrays (removed slots stay empty). length is the number of entries. A read-only map (such
 * as EMPTY) throws UnsupportedOperationException on any change.
 */
public final class BackingMap extends AbstractMap implements Serializable {
    public static final BackingMap EMPTY;

    static {
        // isReadOnly is set before EMPTY is assigned, so no code ever sees EMPTY writable.
        BackingMap empty = new BackingMap();
        empty.isReadOnly = true;
        EMPTY = empty;
    }

    /**
     * keysArray, valuesArray and presenceArray always have the same length; they start at 8 and
     * double together in addKey.
     */
    public Object[] keysArray = new Object[8];
    public Object[] valuesArray = new Object[8];
    public boolean[] presenceArray = new boolean[8];
    /** Slots used so far, removed ones included. */
    public int slots;
    /** Number of entries. */
    public int length;
    public boolean isReadOnly;
    /**
     * The key-to-slot index. Being a HashMap, it accepts a null key. addKey, removeEntryAt and
     * clear keep it in step with keysArray.
     */
    private final HashMap slotOfKey = new HashMap();

    public final void checkIsMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Same as checkIsMutable. */
    public final void checkMutable() {
        checkIsMutable();
    }

    /** Same as checkIsMutable. */
    public final void ensureMutable() {
        checkIsMutable();
    }

    /** The slot of key, or -1. */
    public final int indexOfKey(Object key) {
        Integer slot = (Integer) this.slotOfKey.get(key);
        return slot != null ? slot : -1;
    }

    /** The first slot holding value, or -1. */
    public final int findValue(Object value) {
        for (int i = 0; i < this.slots; i++) {
            // The presence check is needed because removed slots hold null values, which would
            // otherwise match a search for null.
            if (this.presenceArray[i] && PlanningAlarmUtils.safeEquals(this.valuesArray[i], value)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds key (with a null value) and gives its slot, or -(slot + 1) when it was there already. */
    public final int addKey(Object key) {
        checkIsMutable();
        int existing = indexOfKey(key);
        if (existing >= 0) {
            // Encoded as -(slot + 1) so that an existing slot 0 becomes -1 and cannot be confused
            // with a new slot 0; the existing value is left as it is.
            return -existing - 1;
        }
        // Grows only when the next slot would run past the arrays, even if earlier slots were
        // freed. Example: the ninth new key doubles 8 to 16.
        if (this.slots == this.keysArray.length) {
            int capacity = this.keysArray.length * 2;
            this.keysArray = Arrays.copyOf(this.keysArray, capacity);
            this.valuesArray = Arrays.copyOf(this.valuesArray, capacity);
            this.presenceArray = Arrays.copyOf(this.presenceArray, capacity);
        }
        int slot = this.slots++;
        this.keysArray[slot] = key;
        this.presenceArray[slot] = true;
        this.slotOfKey.put(key, slot);
        this.length++;
        return slot;
    }

    public final void removeEntryAt(int slot) {
        // The key is dropped from the index before keysArray is cleared, because the lookup needs
        // the old key. No mutability check is made here; remove and the iterator make it first.
        this.slotOfKey.remove(this.keysArray[slot]);
        this.keysArray[slot] = null;
        this.valuesArray[slot] = null;
        this.presenceArray[slot] = false;
        // slots is not decreased, so the emptied slot stays a gap until clear.
        this.length--;
    }

    /** Same as removeEntryAt. */
    public final void removeAt(int slot) {
        removeEntryAt(slot);
    }

    /** Same as removeEntryAt, for a slot found by its value. */
    public final void removeValueAt(int slot) {
        removeEntryAt(slot);
    }

    /** Whether every element is an entry of this map (same key and value). */
    public final boolean containsAllEntries(Collection entries) {
        for (Object element : entries) {
            if (!(element instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) element;
            int slot = indexOfKey(entry.getKey());
            // A missing key fails before valuesArray is read, so a negative index is never used; a
            // null value matches a null entry value.
            if (slot < 0 || !PlanningAlarmUtils.safeEquals(this.valuesArray[slot], entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean isEmpty() {
        return this.length == 0;
    }

    @Override
    public final boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public final boolean containsValue(Object value) {
        return findValue(value) >= 0;
    }

    @Override
    public final Object get(Object key) {
        int slot = indexOfKey(key);
        // null comes back both for an absent key and for a key mapped to null; containsKey tells
        // the two apart.
        return slot >= 0 ? this.valuesArray[slot] : null;
    }

    @Override
    public final Object put(Object key, Object value) {
        int slot = addKey(key);
        if (slot < 0) {
            // Decodes the -(slot + 1) form from addKey, so an existing key keeps its slot and its
            // order and only its value changes.
            slot = -slot - 1;
        }
        // For a new key the slot's value is still null, so put returns null.
        Object old = this.valuesArray[slot];
        this.valuesArray[slot] = value;
        return old;
    }

    @Override
    public final Object remove(Object key) {
        checkIsMutable();
        int slot = indexOfKey(key);
        if (slot < 0) {
            return null;
        }
        Object old = this.valuesArray[slot];
        removeEntryAt(slot);
        return old;
    }

    @Override
    public final void clear() {
        checkIsMutable();
        // The arrays keep their grown size; only their contents and the counters are reset, so
        // slot numbering starts again from 0.
        Arrays.fill(this.keysArray, null);
        Arrays.fill(this.valuesArray, null);
        Arrays.fill(this.presenceArray, false);
        this.slotOfKey.clear();
        this.slots = 0;
        this.length = 0;
    }

    @Override
    public final Set entrySet() {
        return new MapCollectionView(this, 0);
    }

    @Override
    public final Set keySet() {
        return new MapCollectionView(this, 1);
    }

    @Override
    public final Collection values() {
        return new MapValuesView2(this);
    }
}
