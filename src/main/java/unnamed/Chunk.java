/*
 * Holds a timed group of subtitle cues and can work out when it ends.
 */
package unnamed;

import java.util.List;

/**
 * A run of subtitle cues with its timing: the cues (data) shown from timeUs for offset
 * microseconds (the duration). A timeUs of C.TIME_UNSET (-9223372036854775807) means the chunk
 * has no time of its own.
 */
public final class Chunk {
    public final long timeUs;
    public final long offset;
    public final List<?> data;

    public Chunk(long timeUs, long durationUs, List<?> data) {
        this.timeUs = timeUs;
        // Called offset but holds the duration passed in.
        this.offset = durationUs;
        this.data = data;
    }

    /**
     * For example timeUs 1,000,000 and offset 500,000 give 1,500,000; if either is unset, the end
     * is unset as well.
     */
    public long getEndTimeUs() {
        return this.timeUs == -9223372036854775807L || this.offset == -9223372036854775807L
                ? -9223372036854775807L : this.timeUs + this.offset;
    }
}
