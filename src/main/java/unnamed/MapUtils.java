/*
 * Static helpers that build maps from the first and second values of LabelPairs. toMap picks the
 * smallest map form that fits the list size and sizes larger maps with mapCapacity.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Map helpers over {@link LabelPair}s: the capacity for an expected size, putting pairs, and a map
 * built from a list of pairs (keys in list order, a later pair replacing an earlier one).
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** A capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        // A negative size comes back unchanged, so a map constructed with it rejects the negative
        // capacity.
        if (expectedSize < 0) {
            return expectedSize;
        }
        // Small sizes get one spare slot, e.g. 2 gives 3.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            // Divides by the default 0.75 load factor and adds one, e.g. 6 gives 6 / 0.75 + 1 = 9.
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        // From 2^30 upward the capacity is capped at the largest int.
        return Integer.MAX_VALUE;
    }

    public static void putAll(Map map, LabelPair[] pairs) {
        for (LabelPair pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }

    /** An empty list gives the empty map, one pair a singleton map. */
    public static Map toMap(List pairs) {
        int size = pairs.size();
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size == 1) {
            LabelPair pair = (LabelPair) pairs.get(0);
            return Collections.singletonMap(pair.first, pair.second);
        }
        // The map keeps insertion order; a repeated key keeps its first position but takes the
        // later value.
        LinkedHashMap map = new LinkedHashMap<>(mapCapacity(size));
        for (Object item : pairs) {
            LabelPair pair = (LabelPair) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
