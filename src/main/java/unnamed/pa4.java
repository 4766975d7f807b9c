/*
 * Tracks whether a video renderer's first frame has been released and whether the renderer counts
 * as ready. Enabling, stream changes and surface changes set e back to a lower state, and va4 sets
 * it to 3 when it releases a frame. b reads e and the join deadline h against clock k. Speed
 * changes are forwarded to the helper b.
 */
package unnamed;

import android.view.Surface;

/**
 * Decides when a renderer's frames are released: the frame release helper (b), whether started
 * (d), the state of the first frame (e: 0 not shown and only allowed once started, 1 not shown,
 * 2 not shown since a reset, 3 shown), the initial position (f), the deadline of a join (h), the
 * clock (k) and whether a joining renderer shows its next frame at once (m).
 */
public final class pa4 {
    public final ua4 b = new ua4();
    public boolean d;
    public int e;
    /**
     * -9223372036854775807L (Long.MIN_VALUE + 1) marks an unset time, in both f and h.
     */
    public long f = -9223372036854775807L;
    public long h = -9223372036854775807L;
    public bx3 k;
    public boolean m;
    public float playbackSpeed = 1.0f;

    /** The output surface changed: a new surface has not shown the first frame. */
    public void f(Surface surface) {
        this.b.onSurfaceChanged(surface);
        // min leaves 0 at 0, so a frame that may only be shown once started stays gated, and
        // lowers 2 or 3 to 1: e=3 gives 1.
        this.e = Math.min(this.e, 1);
    }

    /** The renderer was enabled; whether its first frame may be shown before it is started. */
    public void c(boolean releaseFirstFrameBeforeStarted) {
        this.e = releaseFirstFrameBeforeStarted ? 1 : 0;
    }

    /**
     * Ready when the first frame is shown and the renderer is otherwise ready, or while a join is
     * under way.
     */
    public boolean b(boolean rendererOtherwiseReady) {
        // A shown first frame also clears any pending join, since readiness no longer depends on
        // it.
        if (rendererOtherwiseReady && this.e == 3) {
            this.h = -9223372036854775807L;
            return true;
        }
        if (this.h == -9223372036854775807L) {
            return false;
        }
        // Before the deadline the renderer reports ready even with no frame. Once the clock
        // reaches h the deadline is cleared, and later calls return false until a new one is set.
        // k must be set whenever h is.
        if (this.k.elapsedRealtime() < this.h) {
            return true;
        }
        this.h = -9223372036854775807L;
        return false;
    }

    /** The renderer started. */
    public void d() {
        this.d = true;
        this.b.onStarted();
    }

    /** A new stream follows: instruction 0 shows its first frame at once, 1 after a reset. */
    public void e(int firstFrameReleaseInstruction) {
        if (firstFrameReleaseInstruction == 0) {
            this.e = 1;
        } else if (firstFrameReleaseInstruction == 1) {
            // min leaves 0 and 1 as they are and lowers only 3 to 2.
            this.e = Math.min(this.e, 2);
        }
    }

    public void g(float playbackSpeed) {
        // Exact float comparison; an unchanged speed never reaches the helper.
        if (playbackSpeed == this.playbackSpeed) {
            return;
        }
        this.playbackSpeed = playbackSpeed;
        this.b.playbackSpeed = playbackSpeed;
        // false: the helper asks the surface again only if it has already started.
        this.b.c(false);
    }
}
