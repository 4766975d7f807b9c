/*
 * Owns a Presenter and an IndexListener that other code reaches through it; dispose releases the
 * presenter but leaves the field set, so the holder still refers to it.
 */
package unnamed;

/**
 * Keeps a view's Presenter and the listener told about its indexed items (y and h take the
 * item's index). The deferred tasks reach the presenter through it (DeferredAction kind 9,
 * MediaActionTask, IndexedCallbackTask).
 */
public class PresenterHolder {
    public Presenter presenter;
    public IndexListener keyboardListener;

    public PresenterHolder(Presenter presenter, IndexListener keyboardListener) {
        this.presenter = presenter;
        this.keyboardListener = keyboardListener;
    }

    /** Releases the presenter: it redraws no more. */
    public void dispose() {
        Presenter presenter = this.presenter;
        // Either field may be null; dispose skips a missing presenter.
        if (presenter != null) {
            presenter.release();
        }
    }

    /** Told about one item, by index, in two ways (IndexedCallbackTask kind 0 calls y, others h). */
    public interface IndexListener {
        void y(int index);

        void h(int index);
    }
}
