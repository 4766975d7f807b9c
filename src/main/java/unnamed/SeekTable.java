/*
 * Answers which byte position reading restarts from for a playback time, using two arrays that
 * pair each point's time with its position.
 */
package unnamed;

/**
 * A seek map given by points: each time (µs) and the byte position reading restarts from for it.
 * The duration is unset (Long.MIN_VALUE + 1) until it is known.
 */
public final class SeekTable {
    public long durationUs;
    public final long[] timesUs;
    public final long[] positions;

    public SeekTable(long durationUs, long[] timesUs, long[] positions) {
        this.durationUs = durationUs;
        this.timesUs = timesUs;
        this.positions = positions;
    }

    public final boolean isSeekable() {
        return this.timesUs.length > 0;
    }

    /** The byte position of the last point at or before the time (the first point for earlier times). */
    public final long getPosition(long timeUs) {
        int index = 0;
        // Keeps the last index whose time is not after timeUs; for example, times 0, 1000000 and
        // 2000000 with timeUs 1500000 end at index 1, so the times must ascend.
        for (int i = 0; i < this.timesUs.length; i++) {
            if (this.timesUs[i] <= timeUs) {
                index = i;
            }
        }
        return this.positions.length == 0 ? 0L : this.positions[index];
    }
}
