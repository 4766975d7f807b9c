/*
 * Holds a GIF decoder's mutable working state: only the provider is fixed at construction, and
 * every other buffer and bitmap starts out null.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * The state of a GIF decoder: the raw data (d), the header (l), the scratch pixels (j), the
 * decoded frame's pixels (i), the block buffer (e), the previous image (m), the pixel stack (s)
 * and where arrays and bitmaps come from (c).
 */
public final class or3 {
    /**
     * Final, so all arrays and bitmaps of one decoder come from the same pools.
     */
    public final x71 c;
    public ByteBuffer d;
    public byte[] e;
    public byte[] i;
    public int[] j;
    public Object l;
    public Bitmap m;
    public byte[] s;

    public or3(x71 provider) {
        this.c = provider;
    }
}
