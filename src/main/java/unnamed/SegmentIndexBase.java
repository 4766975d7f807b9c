/*
 * Holds the values every segment base shares, and a subclass supplies copy. A time in seconds is a
 * tick count divided by timescale, so with timescale 90000 an offset of 180000 ticks is 2 s.
 */
package unnamed;

/**
 * A segment base of a DASH representation: the initialization data's location, the timescale (ticks
 * per second) and the presentation time offset in ticks.
 */
public abstract class SegmentIndexBase {
    public final RangedUri initialization;
    public final long timescale;
    public final long presentationTimeOffset;

    public SegmentIndexBase(RangedUri initialization, long timescale, long presentationTimeOffset) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
    }

    /** The same segment base, for another representation. */
    public abstract SegmentIndexBase copy();
}
