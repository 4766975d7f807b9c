/*
 * Thin wrapper that passes every call to one media3 TimestampAdjuster and renames its TS-specific
 * methods.
 */
package unnamed;

/**
 * Turns the 90 kHz timestamps of an MPEG stream into microseconds from the start of playback,
 * taking the 33-bit wrap-around into account (media3's TimestampAdjuster does the work).
 */
public final class TimestampAdjuster {
    public final androidx.media3.common.util.TimestampAdjuster adjuster;

    /** firstSampleTimestampUs: the time the first sample maps to (0 for the stream's start). */
    public TimestampAdjuster(long firstSampleTimestampUs) {
        // For example, with 0 here, a first pts of 900000 (10 s) yields 0, and a later pts of
        // 990000 yields 1000000 µs.
        this.adjuster = new androidx.media3.common.util.TimestampAdjuster(firstSampleTimestampUs);
    }

    /** The offset added to every adjusted time, or C.TIME_UNSET before the first timestamp. */
    public long getTimestampOffsetUs() {
        return this.adjuster.getTimestampOffsetUs();
    }

    public long getFirstSampleTimestampUs() {
        return this.adjuster.getFirstSampleTimestampUs();
    }

    /** Starts again: the next timestamp maps to firstSampleTimestampUs. */
    public void reset(long firstSampleTimestampUs) {
        this.adjuster.reset(firstSampleTimestampUs);
    }

    /** A 90 kHz timestamp as microseconds, unwrapped to be closest to the last one. */
    public long adjustTimestamp(long pts90Khz) {
        // Ticks convert at 90000 per second, so 90000 ticks are 1000000 µs. The counter wraps
        // every 2^33 ticks, about 26.5 hours, and the result is chosen near the previous
        // timestamp.
        return this.adjuster.adjustTsTimestamp(pts90Khz);
    }

    /** A 90 kHz timestamp known to come after the previous one, as microseconds. */
    public long adjustLastTimestamp(long pts90Khz) {
        return this.adjuster.adjustTsTimestampGreaterThanPreviousTimestamp(pts90Khz);
    }
}
