/*
 * onError carries the failure; onComplete carries nothing, as the work has no value.
 */
package unnamed;

/** Hears how a work that gives no value ended: completed, or failed with an error. */
public interface CompletionObserver {
    void onComplete();

    void onError(Throwable error);
}
