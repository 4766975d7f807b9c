/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.List;

/**
 * Small list and logging helpers: a list to fill and its read-only form, a one-element list, and
 * log lines under the transport runtime's tags ("TRuntime." and the name).
 */
public final class SingletonUtils {
    private SingletonUtils() {
    }

    public static BuilderList createListBuilder() {
        return new BuilderList();
    }

    public static List build(BuilderList builder) {
        // Wraps the builder without copying, so later changes to the builder show through the
        // returned list.
        return Collections.unmodifiableList(builder);
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    /** The log tag of a transport runtime component, e.g. "TRuntime.CctTransportBackend". */
    public static String tagFor(String name) {
        return "TRuntime.".concat(name);
    }

    public static void error(String name, String message, Throwable error) {
        // The throwable's stack trace goes into the log entry along with the message.
        Log.e(tagFor(name), message, error);
    }

    /** Logs the format filled with the argument, only when debug logging is on for the tag. */
    public static void debug(String name, String format, Object argument) {
        String tag = tagFor(name);
        // Checked first so the message is formatted only when it will be written.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            // String.format uses the default locale, so digits follow the device's locale.
            Log.d(tag, String.format(format, argument));
        }
    }
}
