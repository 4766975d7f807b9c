/*
 * Static number helpers that delegate to the Kotlin standard library for clamping and rounding. It
 * also has a task-queue log line and a duration formatter that pads its text to a fixed width.
 */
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

    /** Same as coerceIn. */
    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** value limited to min..max; fails when max is below min. */
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** Logs, at FINE, what happened to the task on its queue, e.g. "Q10000 finished run in 12 ms: task". */
    public static void log(java.util.logging.Logger logger, Task task, TaskQueue queue, String message) {
        // The message is padded to 22 columns, so the task names line up.
        logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    /** Nanoseconds as text to the nearest unit, e.g. 1500000 as "2 ms" and 2500000000 as "3 s". */
    public static String formatDuration(long nanos) {
        String text;
        // Negative values subtract half a unit before the truncating division, so they round away
        // from zero, e.g. -1500000 gives (-2000000) / 1000000 = -2 ms.
        if (nanos <= -999500000L) {
            // Seconds text ends in a space, so it is as wide as "ms" and "µs".
            text = ((nanos - 500000000L) / 1000000000L) + " s ";
        } else if (nanos <= -999500L) {
            text = ((nanos - 500000L) / 1000000L) + " ms";
        } else if (nanos <= 0L) {
            text = ((nanos - 500L) / 1000L) + " \u00b5s";
        } else if (nanos < 999500L) {
            text = ((nanos + 500L) / 1000L) + " \u00b5s";
        } else if (nanos < 999500000L) {
            text = ((nanos + 500000L) / 1000000L) + " ms";
        } else {
            text = ((nanos + 500000000L) / 1000000000L) + " s ";
        }
        // Right-aligns the text in six columns, e.g. "  2 ms".
        return String.format("%6s", text);
    }
}
