/*
 * Drains the frame-time queue f against the playback position and applies the offset and size
 * changes queued in e and d. It reads and writes release control b's state e directly.
 */
package unnamed;

/**
 * Releases queued frames in order as playback reaches them: the release control (b), the queued
 * frame times (f) with the last queued (i), released (j) and end (k) times, the queued video sizes
 * (d) and stream offsets (e) by the frame time they apply from, and the stream offset in effect
 * (m).
 */
public final class va4 {
    public final AppContext frameRenderer;
    public final pa4 b;
    public final qa4 frames;
    public final u61 frameRateEstimator;
    public final aq d = new aq();
    public final aq e = new aq();
    public final oj f = new oj();
    /**
     * -9223372036854775807L marks an unset time in i, j and k.
     */
    public long i = -9223372036854775807L;
    public long j = -9223372036854775807L;
    public long k = -9223372036854775807L;
    public long m;
    public ab4 videoSize;

    public va4(AppContext frameRenderer, pa4 releaseControl, qa4 frames, u61 frameRateEstimator) {
        this.frameRenderer = frameRenderer;
        this.b = releaseControl;
        this.frames = frames;
        this.frameRateEstimator = frameRateEstimator;
    }

    /**
     * Releases the frames whose time has come at the position: the offsets and sizes queued for
     * each frame take effect with it, and the first frame shown marks the first frame state.
     */
    public void a(long positionUs, long elapsedRealtimeUs) throws lz0 {
        // Loops until the queue is empty or the head frame is not yet due.
        while (!this.f.isEmpty()) {
            long frameTimeUs = this.f.element();
            Object offset = this.e.pollFloor(frameTimeUs);
            // A non-null offset replaces m before the due check, so the comparison uses the offset
            // that applies to this frame.
            if (offset != null) {
                this.m = (Long) offset;
            }
            // Not due while time minus offset exceeds the position: frame 1,500,000 with offset
            // 1,000,000 at position 400,000 gives 500,000 > 400,000, so it waits. Before the first
            // frame is shown (state not 3) frames are released whatever their time.
            if (frameTimeUs - this.m > positionUs && this.b.e == 3) {
                return;
            }
            this.f.remove();
            Object size = this.d.pollFloor(frameTimeUs);
            if (size != null) {
                this.videoSize = (ab4) size;
            }
            // j records the last released time. Setting state 3 here makes every later frame wait
            // for its time.
            this.j = frameTimeUs;
            this.b.e = 3;
        }
    }
}
