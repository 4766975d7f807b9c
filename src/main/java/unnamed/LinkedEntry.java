/*
 * One node shape serves two uses, picked by the constructor. The one-argument form is a
 * circular-list sentinel whose prev and next point to itself, so an empty group needs no null
 * checks. The two-argument form leaves prev and next null, which is how LinkedMap marks its ends.
 */
package unnamed;

import java.util.List;

/**
 * An entry of a doubly linked list. As a group of a grouped pool (LinkedEntry(key)), it starts
 * linked to itself and holds the values pooled under its key, the last one taken first. As an
 * entry of an insertion-ordered map (LinkedEntry(key, value)), it starts unlinked, with null ends.
 */
public final class LinkedEntry {
    public final Object key;
    public Object value;
    /**
     * Null until something assigns it; neither constructor creates the list.
     */
    public List<Object> values;
    public LinkedEntry prev;
    public LinkedEntry next;

    public LinkedEntry(Object key) {
        this.key = key;
        this.prev = this;
        this.next = this;
    }

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        // Prints key=value; value is null for a group entry.
        return this.key + "=" + this.value;
    }
}
