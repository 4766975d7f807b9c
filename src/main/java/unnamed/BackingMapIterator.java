/*
 * index holds the next slot to visit and lastIndex the slot last returned. The iterator reads the
 * map's arrays directly, so it sees changes made while iterating rather than failing fast.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the used slots of a BackingMap in order: kind 0 gives entries, 1 keys, 2 values. remove
 * takes out the entry last given.
 */
public final class BackingMapIterator implements Iterator {
    public final BackingMap map;
    public final int kind;
    public int index;
    public int lastIndex = -1;

    public BackingMapIterator(BackingMap map, int kind) {
        this.map = map;
        this.kind = kind;
        // Moves index to the first used slot, so hasNext only has to compare it with slots.
        skipRemoved();
    }

    private void skipRemoved() {
        while (this.index < this.map.slots && !this.map.presenceArray[this.index]) {
            this.index++;
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.map.slots;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int slot = this.index++;
        // lastIndex is set before skipping ahead, so remove targets the slot just returned.
        this.lastIndex = slot;
        skipRemoved();
        switch (this.kind) {
            case 0:
                // The entry holds the key and value as they are now. setValue writes through to
                // the map's slot and throws on a read-only map.
                return new AbstractMap.SimpleEntry(this.map.keysArray[slot], this.map.valuesArray[slot]) {
                    @Override
                    public Object setValue(Object value) {
                        map.checkIsMutable();
                        map.valuesArray[slot] = value;
                        return super.setValue(value);
                    }
                };
            case 1:
                return this.map.keysArray[slot];
            default:
                return this.map.valuesArray[slot];
        }
    }

    @Override
    public void remove() {
        if (this.lastIndex < 0) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        // Throws if the slot was emptied after next, for example by map.remove of that key.
        if (!this.map.presenceArray[this.lastIndex]) {
            throw new ConcurrentModificationException();
        }
        this.map.checkIsMutable();
        this.map.removeEntryAt(this.lastIndex);
        // Reset so that a second remove without a call to next throws IllegalStateException.
        this.lastIndex = -1;
    }
}
