/*
 * Unchecked, so the failure propagates without throws clauses; the caller writes the message text.
 */
package unnamed;

/**
 * No registered loader turns the model class into the data class asked for.
 */
public final class LoaderNotFoundException extends RuntimeException {
    public LoaderNotFoundException(String message) {
        super(message);
    }
}
