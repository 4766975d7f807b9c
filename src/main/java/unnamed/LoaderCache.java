/*
 * maxSize counts entries, one list per class, because sizeOf is not overridden and LruCache then
 * sizes each entry as 1.
 */
package unnamed;

import android.util.LruCache;

import java.util.List;

/** The most recently built loader lists, by model class, up to the given count. */
public final class LoaderCache extends LruCache<Class<?>, List<Object>> {
    public LoaderCache(int maxSize) {
        super(maxSize);
    }
}
