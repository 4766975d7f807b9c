package unnamed;

import androidx.media3.common.util.Util;

public final class RangeInterpolator {
    public final long start;
    public final long target;
    public long begin;
    public long end;
    public long outputStart;
    public long outputEnd;
    public final long offsetPerStep;
    public long value;

    /**
     * The start parameter is only stored. The initial value maps target over [0, end] onto
     * [outputStart, outputEnd].
     */
    public RangeInterpolator(long start, long target, long end, long outputStart, long outputEnd, long offsetPerStep) {
        this.start = start;
        this.target = target;
        this.begin = 0L;
        this.end = end;
        this.outputStart = outputStart;
        this.outputEnd = outputEnd;
        this.offsetPerStep = offsetPerStep;
        this.value = interpolate(target, 0L, end, outputStart, outputEnd, offsetPerStep);
    }

    // Maps n linearly from [n2, n3] onto [n4, n5], shifted back by n6 and a twentieth of the step, clamped to [n4, n5 - 1].
    public static long interpolate(long n, long n2, long n3, long n4, long n5, long n6) {
        // Input or output ranges of width one or less return n4 without computing. This also
        // avoids dividing by zero when n3 equals n2.
        if (n4 + 1L < n5 && n2 + 1L < n3) {
            // Example: n=50 on [0,100], mapped onto [0,1000] with n6=0, gives n7=500, then
            // 500-25=475.
            long n7 = (long) ((n - n2) * ((float) (n5 - n4) / (n3 - n2)));
            return Util.constrainValue(n7 + n4 - n6 - n7 / 20L, n4, n5 - 1L);
        }
        return n4;
    }
}
