package unnamed;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/** Number helpers as Kotlin's: clamping into a range and rounding to the nearest int. */
public final class MathUtils {

    private MathUtils() {
    }

    /** value limited to min..max; fails when max is below min. */
    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** Rounds half up to the nearest int; fails for NaN. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
