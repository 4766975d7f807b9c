/*
 * Implementations store bitmaps under a CacheKey together with an extras map and give them back as
 * a CacheValue.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

/** A memory cache holding its bitmaps strongly: looked up and filled by key. */
public interface StrongBitmapCache {
    CacheValue getCached(CacheKey key);

    void putCached(CacheKey key, Bitmap bitmap, Map extras);
}
