/*
 * Wraps a Throwable so that a failure can sit in a slot that normally holds a value; it is
 * Serializable.
 */
package unnamed;

/** A failed outcome put where a value would go (e.g. a call's future): the failure itself. */
public final class FailureResult implements java.io.Serializable {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        // Two failures are equal when their exceptions are, and a null exception matches another
        // null. For throwables that don't override equals, this means only the same exception
        // object matches.
        return other instanceof FailureResult && java.util.Objects.equals(this.exception, ((FailureResult) other).exception);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.exception);
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ")";
    }
}
