/*
 * Holds the Updater to run when the search text changes; the delegate is fixed at construction.
 */
package unnamed;

/** Posts its delegate's update when the search text changes. */
public final class SearchController {
    public final Updater delegate;

    public SearchController(Updater delegate) {
        this.delegate = delegate;
    }

    /** What is refreshed. */
    public interface Updater {
        void update();
    }
}
