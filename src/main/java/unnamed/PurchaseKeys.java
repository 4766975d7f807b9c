/*
 * Static helpers with no shared state: picking a looper for handlers, running a task on a
 * handler's thread, converting and clamping times, searching sorted long arrays, reading the
 * display size, building base-36 bundle keys and scaling large values through Media3's Util.
 */
package unnamed;

/** Media container helpers. */
public final class PurchaseKeys {

    /** The log tag of the player that posts its tasks through these helpers. */
    public static final String tag = "ExoPlayerImpl";

    /** A spacing that has not been given. */
    public static final int DEFAULT_VALUE = Integer.MIN_VALUE;

    /**
     * Private, so the class is never instantiated and serves only as a holder of statics.
     */
    private PurchaseKeys() {
    }

    /** A handler on the current thread's looper, or the main looper when the thread has none. */
    public static android.os.Handler createHandler(android.os.Handler.Callback callback) {
        android.os.Looper looper = android.os.Looper.myLooper();
        // A plain worker thread has no looper, so its handler is bound to the main thread instead.
        if (looper == null) {
            looper = android.os.Looper.getMainLooper();
        }
        return new android.os.Handler(looper, callback);
    }

    /** The four-character code of an MP4 atom type, e.g. 0x6D6F6F76 is "moov". */
    public static String typeName(int type) {
        // Each byte, from the highest down, becomes one char; the leading empty string makes +
        // build a String instead of adding the chars as int values.
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF) + (char) ((type >> 8) & 0xFF) + (char) (type & 0xFF);
    }

    /** The calling thread's looper, or the main looper when the thread has none. */
    public static android.os.Looper currentLooper() {
        android.os.Looper looper = android.os.Looper.myLooper();
        return looper != null ? looper : android.os.Looper.getMainLooper();
    }

    /**
     * Microseconds as milliseconds; the unset time (Long.MIN_VALUE + 1) and the end of source
     * (Long.MIN_VALUE) stay as they are.
     */
    public static long toMillis(long timeUs) {
        // -9223372036854775807L is Long.MIN_VALUE + 1; both markers pass through unchanged because
        // dividing them would give ordinary-looking negative times. Other values divide toward
        // zero: 1999 gives 1 and -1999 gives -1.
        return (timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000L;
    }

    /** The value held within min and max. */
    public static long clamp(long value, long min, long max) {
        // When min is greater than max the result is always min.
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Runs the task at once when the handler belongs to the calling thread, else posts it; false
     * when the handler's thread has ended and the task was dropped.
     */
    public static boolean post(android.os.Handler handler, Runnable runnable) {
        android.os.Looper looper = handler.getLooper();
        // A dead looper thread would never run a posted task, so the drop is reported without
        // posting.
        if (!looper.getThread().isAlive()) {
            return false;
        }
        // On the handler's own thread the task runs synchronously, before this method returns,
        // rather than after the current message.
        if (looper == android.os.Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }

    /** The size in pixels of the default display's current mode. */
    public static android.graphics.Point getDisplaySize(android.content.Context context) {
        android.view.WindowManager windowManager = (android.view.WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE);
        android.graphics.Point size = new android.graphics.Point();
        android.view.Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
        // Without a window manager or display the size falls back to the resource display metrics.
        if (display == null) {
            android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            size.x = metrics.widthPixels;
            size.y = metrics.heightPixels;
            return size;
        }
        // From API 23 the display mode gives the physical pixel size; older versions use
        // getRealSize.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            android.view.Display.Mode mode = display.getMode();
            size.x = mode.getPhysicalWidth();
            size.y = mode.getPhysicalHeight();
        } else {
            display.getRealSize(size);
        }
        return size;
    }

    /**
     * A zero-length array has no elements to change, so one instance can be shared by every
     * caller.
     */
    public static final byte[] emptyBytes = new byte[0];

    public static final long[] emptyLongs = new long[0];

    /**
     * The index of the first element of the sorted array that is at least the value (inclusive)
     * or greater than it (not inclusive); the array's length when there is none.
     */
    public static int binarySearch(long[] array, long value, boolean inclusive) {
        // The array must be sorted ascending. For {10, 20, 20, 30} and value 20, inclusive gives 1
        // and not inclusive gives 3; value 40 gives 4 either way.
        int low = 0;
        int high = array.length;
        while (low < high) {
            // The unsigned shift halves the sum correctly even if low + high passes
            // Integer.MAX_VALUE.
            int middle = (low + high) >>> 1;
            if (array[middle] < value || (!inclusive && array[middle] == value)) {
                low = middle + 1;
            } else {
                high = middle;
            }
        }
        return low;
    }

    /** The bundle key of a field numbered id: the number written in base 36, as "1" or "z". */
    public static String key(int id) {
        // Ids 35 and 36 give "z" and "10".
        return Integer.toString(id, Character.MAX_RADIX);
    }

    /** The name the tick-to-time conversion is known by in traces. */
    public static final String ratioKey = "scaleLargeValue";

    /** value * multiplier / divisor, rounded by roundingMode, without intermediate overflow. */
    /** The duration in microseconds of a count of samples at the sample rate (per second). */
    public static long scaleTimestamp(int sampleRate, long sampleCount) {
        // sampleCount * 1000000 / sampleRate without overflow: 44100 samples at 44100 per second
        // give 1000000.
        return androidx.media3.common.util.Util.scaleLargeTimestamp(sampleCount, 1000000L, sampleRate);
    }

    /**
     * The rounding mode settles inexact quotients: 10 * 1 / 4 is 2.5, so HALF_UP gives 3 and FLOOR
     * gives 2.
     */
    public static long mulDivRound(long value, long multiplier, long divisor, java.math.RoundingMode roundingMode) {
        return androidx.media3.common.util.Util.scaleLargeValue(value, multiplier, divisor, roundingMode);
    }

    /** The key of the default (automatic) track choice. */
    public static final String DEFAULT_KEY = "auto";
}
