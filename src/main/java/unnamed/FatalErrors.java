/*
 * A single check callers run on a caught throwable before handling it. Fatal kinds are rethrown as
 * they are, and anything else, null included, falls through.
 */
package unnamed;

/** Errors that must never be swallowed or wrapped. */
public final class FatalErrors {
    private FatalErrors() {
    }

    /** Throws error again when the virtual machine can't go on after it (or linking failed). */
    public static void rethrowIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
