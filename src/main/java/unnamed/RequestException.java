/*
 * Passes a message, cause and integer code straight to ErrorCodeException.
 */
package unnamed;

/** @noinspection ALL*/
public final class RequestException extends ErrorCodeException {
    public RequestException(String str, Exception exc, int i) {
        super(str, exc, i);
    }
}
