/*
 * Unchecked and carrying only a message, so callers need not declare it.
 */
package unnamed;

/** Thrown for an image request whose data is null. */
public final class NullRequestDataException extends RuntimeException {
    public NullRequestDataException(String message) {
        super(message);
    }
}
