package unnamed;

import android.graphics.drawable.Drawable;

/** An animated progress drawable that moves one frame on at a time. */
public abstract class ProgressDrawable extends Drawable {
    /** Moves to the next frame; the argument tells whether the drawable is still visible. */
    public abstract void advance(boolean visible);
}
