/*
 * Draws its loader's bitmap scaled to the bounds, and passes start and stop on to the loader's f
 * flag while keeping its own running flag. Once m is set it neither draws nor starts, so a
 * recycled drawable stays blank.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * An animated GIF drawable. Its state (j) holds the frame loader (j.b); it draws the loader's
 * first frame, runs while started, and is recycled (m) when its resource is released.
 */
public final class hg1 extends Drawable implements Animatable {
    /** The state shared by copies of this drawable. */
    public static final class State {
        public final ng1 b;

        public State(ng1 frameLoader) {
            this.b = frameLoader;
        }
    }

    public final State j;
    public boolean m;
    public boolean running;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect destination = new Rect();

    public hg1(ng1 frameLoader) {
        this.j = new State(frameLoader);
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn after recycling, or while the loader has no frame bitmap.
        if (this.m || this.j.b.l == null) {
            return;
        }
        this.destination.set(getBounds());
        // A null source rect draws the whole bitmap stretched to the bounds; the paint's filter
        // flag smooths the scaling.
        canvas.drawBitmap(this.j.b.l, null, this.destination, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // Returning -1 reports no intrinsic size, so the bitmap's size is used only when there is
        // one.
        return this.j.b.l != null ? this.j.b.l.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.j.b.l != null ? this.j.b.l.getHeight() : -1;
    }

    @Override
    public void start() {
        // A recycled drawable cannot restart; invalidateSelf asks the host to redraw once it is
        // running.
        if (!this.m) {
            this.running = true;
            this.j.b.f = true;
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        // Stop clears both flags, even after recycling.
        this.running = false;
        this.j.b.f = false;
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }
}
