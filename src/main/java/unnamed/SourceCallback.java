/*
 * A single-method callback; implementations decide where and when the given work runs.
 */
package unnamed;

/**
 * Runs the work of a source of one value once it is subscribed to (on the scheduler it names).
 */
public interface SourceCallback {
    void schedule(Runnable work);
}
