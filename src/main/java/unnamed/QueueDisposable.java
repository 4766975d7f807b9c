/*
 * Joins three interfaces and restates dispose, so one method serves all of them.
 */
package unnamed;

/** A queue that is also a disposable resource, handed out where scheduled work is (Disposable2). */
public interface QueueDisposable extends SimpleQueue, Disposable, Disposable2 {
    @Override
    void dispose();
}
