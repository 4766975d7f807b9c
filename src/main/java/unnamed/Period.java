/*
 * set overwrites all four fields and returns this, so one Period can be reused and filled in a
 * chained call instead of allocating a new one.
 */
package unnamed;

/** One period of a timeline: its uid, its window, its duration and where it starts in the window. */
public final class Period {
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long defaultPositionUs;

    public final Period set(Object uid, int windowIndex, long durationUs, long defaultPositionUs) {
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.defaultPositionUs = defaultPositionUs;
        return this;
    }
}
