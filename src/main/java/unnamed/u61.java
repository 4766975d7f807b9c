/*
 * Holds two interval matchers and a fallback rate. c derives the surface media frame rate from
 * matcher a once it has synced, and from the format rate f otherwise.
 */
package unnamed;

/**
 * Estimates the video's frame rate from frame times, for the frame release helper: the frame rate
 * of the format (f), the current and candidate matchers of frame intervals (a, b), whether the
 * candidate is active (c), the last frame time (d) and the frames seen without a match (e); c()
 * asks the surface for the media frame rate again. listener is told of the rate.
 */
public final class u61 {
    public final Object listener;
    public final Matcher a = new Matcher();
    public final Matcher b = new Matcher();
    public boolean c;
    /**
     * -9223372036854775807L marks no frame time seen yet.
     */
    public long d = -9223372036854775807L;
    public int e;
    public float f;
    public float surfaceMediaFrameRate;

    public u61(Object listener) {
        this.listener = listener;
    }

    public void c() {
        // frameDurationNs 33,333,333 gives 1e9 / 33,333,333 ≈ 30.0 fps. Until a is synced the
        // result is f, which is 0 until set.
        this.surfaceMediaFrameRate = this.a.isSynced() ? (float) (1.0E9 / this.a.frameDurationNs) : this.f;
    }

    /** Matches frames to a fixed interval; c forgets what it saw. */
    public static final class Matcher {
        public long firstFrameTimeNs;
        public long frameDurationNs;
        public long frameCount;

        public boolean isSynced() {
            // Needs at least 15 frames and a positive duration. Fewer frames, or a duration of 0,
            // give false and send c to its fallback.
            return this.frameCount >= 15 && this.frameDurationNs > 0;
        }

        /**
         * Zeroing all three keeps isSynced false until 15 more frames are counted.
         */
        public void c() {
            this.firstFrameTimeNs = 0L;
            this.frameDurationNs = 0L;
            this.frameCount = 0L;
        }
    }
}
