/*
 * Wraps a SparseBooleanArray; keyAt returns the key stored at an index.
 */
package unnamed;

import android.util.SparseBooleanArray;

/** A set of int flags, in key order. */
public class KeyedFlags {

    public final SparseBooleanArray flags = new SparseBooleanArray();

    public int keyAt(int index) {
        return flags.keyAt(index);
    }
}
