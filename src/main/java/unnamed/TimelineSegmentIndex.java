/*
 * Segment index whose segments are an explicit list of RangedUri values. The count is the list
 * size, whatever the period length, and segment numbers map to list positions by subtracting
 * firstSegmentNumber.
 */
package unnamed;

import java.util.List;

public final class TimelineSegmentIndex extends MultiSegmentIndex {
    public final List segments2;

    public TimelineSegmentIndex(RangedUri rangedUri, long j, long j2, long j3, long j4, List list, long j5, List list2, long j6, long j7) {
        super(rangedUri, j, j2, j3, j4, list, j5, j6, j7);
        this.segments2 = list2;
    }

    @Override
    public final SegmentIndexBase copy() {
        return new TimelineSegmentIndex(this.initialization, this.timescale, 0L, this.firstSegmentNumber, this.segmentDuration, this.segments, this.durationUs, this.segments2, this.startTime, this.baseTimeUs);
    }

    @Override
    public final long getSegmentCountForPeriod(long j) {
        return this.segments2.size();
    }

    @Override
    public final RangedUri getSegmentUri(MediaPeriodId source, long j) {
        // For example, a first segment of 5 and a number of 7 give index 2. A number outside the
        // list makes List.get throw IndexOutOfBoundsException.
        int i = (int) (j - this.firstSegmentNumber);
        return (RangedUri) this.segments2.get(i);
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }
}
