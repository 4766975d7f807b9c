/*
 * Checked exception that carries either no message or a given cause.
 */
package unnamed;

public final class ProcessingException extends Exception {
    public ProcessingException() {
    }

    public ProcessingException(Throwable th) {
        super(th);
    }
}
