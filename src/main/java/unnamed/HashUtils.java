/*
 * Static helpers with no shared state; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import java.util.Iterator;

/**
 * Small shared helpers: hash-code accumulation (31-multiplier chains of the option and value
 * classes), prefixed labels and string builders, the Jalali year step, the raise-only update of
 * horizontal insets and a SQL statement on an open connection.
 */
public final class HashUtils {

    private HashUtils() {
    }

    // ---- hash codes ----

    /** accumulator * 31 + value. */
    public static int hashInt(int value, int accumulator) {
        // Note the argument order, value before accumulator: hashInt(5, 2) is 2*31+5 = 67.
        return accumulator * 31 + value;
    }

    /** accumulator * 31 + the object's hash code (0 for null). */
    public static int hashObject(int accumulator, Object object) {
        // A null object contributes 0.
        return hashInt(object == null ? 0 : object.hashCode(), accumulator);
    }

    /** (accumulator + the float's bits) * multiplier: one step of a data class's hash code. */
    public static int combine(int accumulator, float value, int multiplier) {
        // Adds before multiplying, unlike hashInt. floatToIntBits makes 0.0f and -0.0f differ and
        // folds every NaN into one value. Example: combine(7, 0f, 31) = (7+0)*31 = 217.
        return (accumulator + Float.floatToIntBits(value)) * multiplier;
    }

    public static int hash(long value) {
        return Long.hashCode(value);
    }

    // ---- strings ----

    /** prefix followed by the number, e.g. "روز 3". */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    /** A builder holding the five parts in order, for the caller to append the rest. */
    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    // ---- numbers ----

    /** value / divisor * factor + offset, in integer arithmetic. */
    public static int divideMultiplyAdd(int value, int divisor, int factor, int offset) {
        // Divides first, truncating toward zero: (7, 2, 3, 1) gives 3*3+1 = 10. A divisor of 0
        // throws ArithmeticException.
        return (value / divisor) * factor + offset;
    }

    // ---- insets ----

    /**
     * Raises the start (startX) and end (endX) insets to at least the given values. Mask bit 1
     * keeps the current start and bit 2 the current end in place of the given value.
     */
    public static void applyOffset(Extent extent, float start, float end, int mask) {
        if ((mask & 1) != 0) {
            start = extent.startX;
        }
        if ((mask & 2) != 0) {
            end = extent.endX;
        }
        // Taking the max means the insets only grow, and a masked side compares its value with
        // itself and so stays put. Example: startX 4, start 10 and mask 2 give startX 10 and leave
        // endX unchanged.
        extent.startX = Math.max(extent.startX, start);
        extent.endX = Math.max(extent.endX, end);
    }

    // ---- SQL ----

    public static void execSql(NowPlayingFragment connection, String sql) {
        connection.execSQL(sql);
    }

    // ---- throwing ----

    /**
     * The iterator's next element, thrown as it is (checked or not); the return type only lets a
     * caller write {@code throw HashUtils.nextThrowable(iterator)}.
     */
    public static RuntimeException nextThrowable(Iterator iterator) {
        // Never returns: an empty iterator throws NoSuchElementException, and an element that is
        // not a Throwable throws ClassCastException.
        return HashUtils.<RuntimeException>throwAs((Throwable) iterator.next());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwAs(Throwable throwable) throws T {
        // T is erased, so the cast is unchecked and the throwable leaves as it is; inferring T as
        // RuntimeException lets callers skip declaring checked exceptions.
        throw (T) throwable;
    }
}
