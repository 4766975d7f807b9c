/*
 * Adds nothing to ArrayMap; the capacity is only passed on as its initial size.
 */
package unnamed;

import androidx.collection.ArrayMap;

/** A map kept in two small arrays (androidx's ArrayMap), for the few entries of a parcel cache. */
public final class CompactMap extends ArrayMap {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
