/*
 * capacity presizes the underlying ArrayMap, which stores its keys and values in arrays.
 */
package unnamed;

import androidx.collection.ArrayMap;

/** The data of a push message: its string values by key. */
public final class DataMap extends ArrayMap<String, String> {
    public DataMap(int capacity) {
        super(capacity);
    }
}
