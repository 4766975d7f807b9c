/*
 * Keeps the surface and the frame rate asked of it. onSurfaceChanged and onStarted reset state and
 * then call c, which sets surfaceFrameRate to the playback speed.
 */
package unnamed;

import android.view.Surface;

/**
 * Helps release frames in time with the display: the surface frames go to, whether playback is
 * started (d), the display watcher (c), and the strategy for asking the surface for a frame rate
 * (i). a clears the frame rate asked of the surface, b forgets the frame timing after a reset,
 * c(force) asks the surface for the playback frame rate again.
 */
public final class ua4 {
    public Surface surface;
    public boolean d;
    public ra4 c;
    public int i;
    public float playbackSpeed = 1.0f;
    public float surfaceFrameRate;
    public long frameIndex;

    public void a() {
        this.surfaceFrameRate = 0.0f;
    }

    public void b() {
        this.frameIndex = 0L;
    }

    public void c(boolean force) {
        // With no surface, or with strategy Integer.MIN_VALUE, there is nothing to ask, so it
        // returns without change.
        if (this.surface == null || this.i == Integer.MIN_VALUE) {
            return;
        }
        // Without force the surface is asked only once started. pa4.g calls c(false), so a speed
        // change before the start waits for onStarted.
        if (force || this.d) {
            this.surfaceFrameRate = this.playbackSpeed;
        }
    }

    public void onSurfaceChanged(Surface surface) {
        // The same surface again leaves everything as it is.
        if (this.surface == surface) {
            return;
        }
        // Clears the rate asked of the old surface before switching; c(true) then asks the new
        // surface whether or not playback has started.
        a();
        this.surface = surface;
        c(true);
    }

    public void onStarted() {
        this.d = true;
        b();
        c(false);
    }
}
