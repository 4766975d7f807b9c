/*
 * The message is fixed; a null cause is replaced by a new NullPointerException, so the exception
 * always carries a cause.
 */
package unnamed;

/** Wraps an error that reached a subscriber without an error handler. */
public final class UnhandledErrorException extends RuntimeException {
    public UnhandledErrorException(Throwable cause) {
        super("The exception was not handled due to missing onError handler in the subscribe() method call.", cause != null ? cause : new NullPointerException());
    }
}
