/*
 * Resource holder that pairs a bitmap with a pool and returns the bitmap from get.
 */
package unnamed;

import android.graphics.Bitmap;

/** A bitmap with the pool it returns to. */
public class BitmapDrawableWrapper implements ResourceHolder {

    public final go pool;
    public final Bitmap bitmap;

    public BitmapDrawableWrapper(go pool, Bitmap bitmap) {
        this.pool = pool;
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        // Returns the same Bitmap object on every call; no copy is made.
        return bitmap;
    }
}
