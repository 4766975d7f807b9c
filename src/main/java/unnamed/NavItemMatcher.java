/*
 * Gathers static error reporting, where report and reportError both lead into onError, and a null
 * check h. It also holds instance members for an address group and a decode that yields nothing.
 */
package unnamed;

/**
 * Global error hook and argument checks. An error that nobody can deliver goes to onError, which
 * prints it and hands it to the current thread's uncaught-exception handler.
 */
public class NavItemMatcher {

    /** Reports an error that could not be delivered to any observer. */
    public static void onError(Throwable error) {
        if (error == null) {
            // A null error is swapped for a NullPointerException, so whatever gets printed and
            // handled is never null.
            error = new NullPointerException("onError called with a null Throwable.");
        }
        // Printed to standard error first, whether or not a handler exists.
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        // If no handler was set on the thread, this returns its ThreadGroup, and it is null only
        // once the thread has ended.
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            // Called directly on the current thread, and onError itself rethrows nothing.
            handler.uncaughtException(thread, error);
        }
    }

    /** Same as onError, for a consumer that received an error with no handler. */
    public static void report(Throwable error) {
        onError(error);
    }

    /** Same as onError, for a task an executor rejected. */
    public static void reportError(Throwable error) {
        onError(error);
    }

    /** Throws NullPointerException with message when value is null; returns value otherwise. */
    public static Object h(Object value, String message) {
        // For example, h(null, "x") throws NullPointerException with message x, and h(v, "x")
        // returns v unchanged.
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** As a subchannel (a connection to one server): the addresses it connects to. */
    public AddressGroup addressGroup;

    public AddressGroup getAddresses() {
        // Null until addressGroup is assigned.
        return this.addressGroup;
    }

    /** As a subchannel: closes its connection; it is not used again. */
    public void shutdown() {
    }

    /**
     * As a metadata decoder (one lu0 makes for a format): decodes the sample in input into a
     * metadata event. This build has no metadata formats, so nothing comes out (null).
     */
    public MetadataEvent decode(we2 input) {
        return null;
    }

    /** The addresses of one server, tried in order. */
    public static final class AddressGroup {
        /**
         * Kept as passed, not copied.
         */
        public final java.util.List addresses;

        public AddressGroup(java.util.List addresses) {
            this.addresses = addresses;
        }
    }
}
