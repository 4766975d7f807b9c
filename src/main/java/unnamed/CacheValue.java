/*
 * An immutable pair of a Bitmap and its untyped extras map, both stored as given without copying.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

/** A bitmap kept in a memory cache with the extras it was stored with. */
public final class CacheValue {
    public final Bitmap bitmap;
    public final Map extras;

    public CacheValue(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }
}
