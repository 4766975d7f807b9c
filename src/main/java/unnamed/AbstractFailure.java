/*
 * Pairs a throwable with a handled flag in immutable public fields; toString prints the runtime
 * subclass name and the cause, leaving out the flag.
 */
package unnamed;

/**
 * A coroutine that ended with an exception: the cause, and whether the exception was handled.
 */
public class AbstractFailure {
    public final Throwable cause;
    public final boolean handled;

    public AbstractFailure(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + this.cause + "]";
    }
}
