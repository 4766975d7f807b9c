/*
 * Implementations take back bitmaps they can hand out again later.
 */
package unnamed;

import android.graphics.Bitmap;

/** A pool of bitmaps for reuse: k hands a bitmap that is no longer drawn back to the pool. */
public interface go {
    void k(Bitmap bitmap);
}
