/*
 * Keeps the throwable in one public final field, so equality, hashing and the printed form all go
 * by that one object and the wrapper adds no state of its own.
 */
package unnamed;

import java.io.Serializable;

/**
 * The failed outcome of a computation that returns either its value or this: the throwable it
 * failed with. Callers test for it with instanceof.
 */
public final class ErrorWrapper implements Serializable {
    public final Throwable exception;

    public ErrorWrapper(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers are equal when their throwables are equal by Objects.equals, which also
        // lets two null throwables match.
        return other instanceof ErrorWrapper && java.util.Objects.equals(this.exception, ((ErrorWrapper) other).exception);
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        // Example: a wrapped IOException with message "x" prints as "Failure(java.io.IOException:
        // x)".
        return "Failure(" + this.exception + ")";
    }
}
