/*
 * Holds one shared main-thread executor; the private constructor stops instantiation.
 */
package unnamed;

/** The executors task listeners run on; MAIN runs them on the main thread. */
public final class MainExecutors {
    public static final MainThreadExecutor MAIN = new MainThreadExecutor();

    private MainExecutors() {
    }
}
