/*
 * Maps cache keys to weakly held bitmaps, so caching a bitmap does not keep it in memory, and get
 * drops an entry once its bitmap is collected. Both methods synchronize on the cache, so callers
 * on several threads see one map.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** A memory cache holding its bitmaps weakly, with their extras and byte counts. */
public final class WeakBitmapCache {
    private static final class Entry {
        final WeakReference<Bitmap> bitmap;
        final Map extras;
        final int size;

        Entry(Bitmap bitmap, Map extras, int size) {
            this.bitmap = new WeakReference<>(bitmap);
            this.extras = extras;
            this.size = size;
        }
    }

    private final HashMap<CacheKey, Entry> entries = new HashMap<>();

    public final synchronized void put(CacheKey key, Bitmap bitmap, Map extras, int size) {
        // A later put under the same key replaces the earlier entry.
        this.entries.put(key, new Entry(bitmap, extras, size));
    }

    /** The bitmap under key while it is still held somewhere, else null. */
    public final synchronized CacheValue get(CacheKey key) {
        Entry entry = this.entries.get(key);
        Bitmap bitmap = entry != null ? entry.bitmap.get() : null;
        if (bitmap == null) {
            // Removing the entry here clears keys whose bitmaps are gone; a missing key takes the
            // same path and removes nothing.
            this.entries.remove(key);
            return null;
        }
        return new CacheValue(bitmap, entry.extras);
    }
}
