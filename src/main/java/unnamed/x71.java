/*
 * Immutable pair of pools; the constructor takes the bitmap pool first, though the fields are
 * declared k and then l.
 */
package unnamed;

/** Where a GIF decoder gets and returns its arrays (l, an array pool) and bitmaps (k, a bitmap pool). */
public final class x71 {
    public final Object k;
    public final Object l;

    public x71(Object bitmapPool, Object arrayPool) {
        this.k = bitmapPool;
        this.l = arrayPool;
    }
}
