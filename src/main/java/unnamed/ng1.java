/*
 * Holds the shared state of a GIF's frame loading; the drawable and the load callers read and set
 * these fields directly. The constructor needs a non-null first frame, because it reads the
 * frame's size at once.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Loads the frames of a GIF one after the other: the decoder (a_2), the callbacks told of new
 * frames (c), the loads' manager (d), the bitmap pool (e), whether it runs (f) or was cleared (j),
 * the current, next and pending frame targets (i, k, m), and the first frame (l) with its size
 * in bytes (n).
 */
public final class ng1 {
    public final or3 a_2;
    public final ArrayList c = new ArrayList();
    public final fb3 d;
    public final go e;
    public boolean f;
    public lg1 i;
    public boolean j;
    public lg1 k;
    public Bitmap l;
    public lg1 m;
    public int n;

    public ng1(or3 decoder, fb3 requestManager, go bitmapPool, Bitmap firstFrame) {
        this.a_2 = decoder;
        this.d = requestManager;
        this.e = bitmapPool;
        this.l = firstFrame;
        // getAllocationByteCount counts the whole allocation, which can exceed getByteCount when a
        // bitmap reuses a larger buffer.
        this.n = firstFrame.getAllocationByteCount();
    }
}
