/*
 * D passes the error to Exceptions2.throwIfFatal and returns normally when that call does not
 * throw.
 */
package unnamed;

/**
 * Rethrows the errors a stream must not swallow (virtual machine errors and the like).
 */
public final class ky {
    private ky() {
    }

    public static void D(Throwable error) {
        Exceptions2.throwIfFatal(error);
    }
}
