/*
 * Maps between segment numbers and media times for a segmented representation, using either an
 * explicit list of TimelineSegment entries or, when segments is null, a fixed segmentDuration in
 * timescale ticks. Subclasses supply the segment URIs and the segment count for a period, and the
 * methods here treat a count of -1 as unbounded and 0 as empty. When the count is unbounded,
 * getFirstSegmentNum and getSegmentCount derive the available window from the time passed in,
 * baseTimeUs, durationUs and startTime.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.List;

public abstract class MultiSegmentIndex extends SegmentIndexBase {

    public final long durationUs;

    public final long firstSegmentNumber;
    public final long segmentDuration;
    public final long startTime;
    public final long baseTimeUs;

    public final List segments;

    public MultiSegmentIndex(RangedUri initialization, long timescale, long presentationTimeOffset, long firstSegmentNumber, long segmentDuration, List segments, long durationUs, long startTime, long baseTimeUs) {
        super(initialization, timescale, presentationTimeOffset);
        this.firstSegmentNumber = firstSegmentNumber;
        this.segmentDuration = segmentDuration;
        this.segments = segments;
        this.durationUs = durationUs;
        this.startTime = startTime;
        this.baseTimeUs = baseTimeUs;
    }

    /**
     * Returns the subclass count when it is known; otherwise it returns the distance between the
     * segment at the window end and the first available segment.
     */
    public final long getSegmentCount(long timeUs, long durationUs) {
        long segmentCountForPeriod = getSegmentCountForPeriod(timeUs);
        if (segmentCountForPeriod != -1) {
            return segmentCountForPeriod;
        }

        // Example with 2,000,000 µs fixed segments numbered from 0, baseTimeUs 0, field durationUs
        // 10 s and startTime 20 s: a second argument of 60 s gives an end of 70 s, which is
        // segment 35, and a first segment of 20, so the count is 15.
        long searchEndTimeUs = (durationUs - this.baseTimeUs) + this.durationUs;
        long lastSegmentNum = getSegmentNum(searchEndTimeUs, timeUs);
        long firstSegmentNum = getFirstSegmentNum(timeUs, durationUs);

        return (int) (lastSegmentNum - firstSegmentNum);
    }

    public final long getFirstSegmentNum(long timeUs, long durationUs) {
        long segmentCountForPeriod = getSegmentCountForPeriod(timeUs);
        long firstSegmentNum = this.firstSegmentNumber;

        // Only an unbounded index whose startTime differs from Long.MIN_VALUE + 1 moves the first
        // segment forward to the one at (durationUs - baseTimeUs) - startTime; Math.max keeps the
        // result from dropping below firstSegmentNumber.
        if (segmentCountForPeriod == -1 && this.startTime != -9223372036854775807L) {
            long thresholdTime = (durationUs - this.baseTimeUs) - this.startTime;
            long countBeforeEnd = getSegmentNum(thresholdTime, timeUs);
            firstSegmentNum = Math.max(firstSegmentNum, countBeforeEnd);
        }

        return firstSegmentNum;
    }

    /**
     * With an explicit list, each entry's own duration is converted by multiplying by 1,000,000
     * and dividing by timescale. Otherwise the last segment of a bounded index lasts from its
     * start until durationUs, and every other segment takes the fixed duration; for example
     * timescale 1000 and segmentDuration 4000 give 4,000,000 µs.
     */
    public final long getSegmentDurationUs(long segmentNum, long durationUs) {
        List resolvedSegments = this.segments;
        long segmentIndex = segmentNum - this.firstSegmentNumber;

        long durMs = this.timescale;

        if (resolvedSegments != null) {
            // The list index counts from firstSegmentNumber and is cast to int, so segmentNum must
            // fall inside the list.
            TimelineSegment segData = (TimelineSegment) resolvedSegments.get((int) segmentIndex);
            long rawDuration = segData.duration;
            return (rawDuration * 1000000L) / durMs;
        }

        long segmentCount = getSegmentCountForPeriod(durationUs);
        if (segmentCount != -1) {
            long maxNum = segmentCount + this.firstSegmentNumber;
            if (segmentNum == maxNum - 1) {
                long startTimeUs = getSegmentTimeUs(segmentNum);
                return durationUs - startTimeUs;
            }
        }

        long expectedDuration = this.segmentDuration;
        return (expectedDuration * 1000000L) / durMs;
    }

    /**
     * Returns the number of the segment that contains timeUs; a period with a count of 0 returns
     * firstSegmentNumber.
     */
    public final long getSegmentNum(long timeUs, long durationUs) {
        long rawSegmentCount = getSegmentCountForPeriod(durationUs);
        long firstSegmentNum = this.firstSegmentNumber;

        if (rawSegmentCount == 0) {
            return firstSegmentNum;
        }

        List resolvedSegments = this.segments;
        if (resolvedSegments != null) {
            long lowBound = firstSegmentNum;
            long highBound = (rawSegmentCount + firstSegmentNum) - 1;

            // Binary search over segment start times: an exact match returns that segment.
            // Otherwise highBound ends at the last segment starting before timeUs, and
            // firstSegmentNumber is returned when timeUs precedes every start. With starts at 0, 4
            // and 8 s and timeUs 5 s, the search ends with low 2 and high 1 and returns 1.
            while (lowBound <= highBound) {
                // The midpoint is taken as an offset from lowBound, so the sum of the two bounds
                // is never formed and cannot overflow.
                long midPoint = ((highBound - lowBound) / 2L) + lowBound;
                long midTimeUs = getSegmentTimeUs(midPoint);

                if (midTimeUs < timeUs) {
                    lowBound = midPoint + 1;
                } else if (midTimeUs > timeUs) {
                    highBound = midPoint - 1;
                } else {
                    return midPoint;
                }
            }
            return lowBound == firstSegmentNum ? lowBound : highBound;
        }

        long durMs = this.timescale;
        long expectedDuration = this.segmentDuration;
        long baseDuration = (expectedDuration * 1000000L) / durMs;

        // Integer division rounds down, so 2,000,000 µs segments and timeUs 5,000,000 give
        // firstSegmentNumber + 2.
        long estimatedSegmentNum = firstSegmentNum + (timeUs / baseDuration);

        // A negative timeUs gives a number below the first segment, so the result is raised to
        // firstSegmentNumber.
        if (estimatedSegmentNum < firstSegmentNum) {
            return firstSegmentNum;
        }

        // An unbounded count has no last segment to clamp to; a bounded count limits the result to
        // the last segment number.
        if (rawSegmentCount == -1) {
            return estimatedSegmentNum;
        }

        long maxPossibleSegmentNum = (firstSegmentNum + rawSegmentCount) - 1;
        return Math.min(estimatedSegmentNum, maxPossibleSegmentNum);
    }

    /**
     * The start tick is the list entry's startTime minus presentationTimeOffset, or
     * segmentDuration times the index from firstSegmentNumber in the fixed case, which applies no
     * offset. The tick is passed to mulDivRound with 1,000,000, timescale and RoundingMode.DOWN.
     */
    public final long getSegmentTimeUs(long segmentNum) {
        long startTimeTicks;
        List resolvedSegments = this.segments;
        long firstSegmentNum = this.firstSegmentNumber;

        if (resolvedSegments != null) {
            long segmentIndex = segmentNum - firstSegmentNum;
            TimelineSegment segData = (TimelineSegment) resolvedSegments.get((int) segmentIndex);
            long rawStartTime = segData.startTime;
            long offset = this.presentationTimeOffset;
            startTimeTicks = rawStartTime - offset;
        } else {
            long segmentIndex = segmentNum - firstSegmentNum;
            long expectedDuration = this.segmentDuration;
            startTimeTicks = expectedDuration * segmentIndex;
        }

        long timescale = 1000000L;
        long timescaleDivider = this.timescale;

        String key = PurchaseKeys.ratioKey;

        RoundingMode roundingMode = RoundingMode.DOWN;
        return PurchaseKeys.mulDivRound(startTimeTicks, timescale, timescaleDivider, roundingMode);
    }

    /**
     * True when times come from the explicit segment list rather than the fixed duration.
     */
    public boolean isExplicit() {
        return segments != null;
    }

    public abstract long getSegmentCountForPeriod(long durationUs);

    public abstract RangedUri getSegmentUri(MediaPeriodId representation, long segmentIndex);
}
