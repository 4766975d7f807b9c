/*
 * Packs two floats into one long by their raw bit patterns, then compares or formats the result.
 */
package unnamed;

/** A point packed in a long: the x float's bits in the high 32 bits, y's in the low 32 bits. */
public final class PointUtils {

    private PointUtils() {
    }

    public static long offset(float x, float y) {
        // The mask stops y's sign bit from filling the high half.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    private static float x(long point) {
        return Float.intBitsToFloat((int) (point >> 32));
    }

    private static float y(long point) {
        return Float.intBitsToFloat((int) point);
    }

    public static boolean pointsEqual(long first, long second) {
        // Compares bits, so 0.0 and -0.0 differ.
        return first == second;
    }

    /** "Offset(x, y)" with one decimal each. */
    public static String format(long point) {
        return "Offset(" + round1(x(point)) + ", " + round1(y(point)) + ')';
    }

    private static String round1(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        // For example, 1.26 becomes 12.6, rounds to 13 and ends as 1.3. NaN and infinities skip
        // this step, since Math.round would change them.
        return String.valueOf(Math.round(value * 10f) / 10f);
    }
}
