/*
 * Holder of a shared do-nothing Runnable; the private constructor prevents instances.
 */
package unnamed;

/** Shared no-op functions. */
public final class qf0 {
    /** A runnable that does nothing. */
    public static final Runnable d = () -> {
    };

    private qf0() {
    }
}
