/*
 * Immutable pair of a start time and a flag; UNBOUNDED starts at the unset time and includes
 * nothing earlier.
 */
package unnamed;

/**
 * Which part of a subtitle to emit: from startTimeUs (C.TIME_UNSET, -9223372036854775807, for the
 * start), and whether the part before it follows afterwards (includeEarlier).
 */
public final class TimeRange {
    /** The whole subtitle, from its start. */
    public static final TimeRange UNBOUNDED = new TimeRange(-9223372036854775807L, false);

    public final long startTimeUs;
    public final boolean includeEarlier;

    public TimeRange(long startTimeUs, boolean includeEarlier) {
        this.startTimeUs = startTimeUs;
        this.includeEarlier = includeEarlier;
    }
}
