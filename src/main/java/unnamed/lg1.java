/*
 * The index and target time are fixed at construction; the bitmap starts null and is assigned
 * afterwards.
 */
package unnamed;

import android.graphics.Bitmap;

/** The target a GIF frame is loaded into: the frame's index, when to show it, and the bitmap. */
public final class lg1 {
    public final int index;
    public final long targetTime;
    public Bitmap resource;

    public lg1(int index, long targetTime) {
        this.index = index;
        this.targetTime = targetTime;
    }
}
