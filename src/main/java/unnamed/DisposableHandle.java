/*
 * Declares cancelling a subscription and asking whether it is already cancelled.
 */
package unnamed;

/** A subscription that can be cancelled. */
public interface DisposableHandle {
    void dispose();

    boolean isDisposed();
}
