/*
 * Each instance starts with its own empty ArrayMap; options are read and written through it
 * directly.
 */
package unnamed;

import androidx.collection.ArrayMap;

/** The options a resource transformation runs with, by option key. */
public final class TransformOptions {
    public final ArrayMap<Object, Object> values = new ArrayMap<>();
}
