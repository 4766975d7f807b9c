/*
 * Guards a one-shot result with a latch of count 1: trySetResult stores the result and releases
 * waiters, and await blocks until then.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * The completion of a piece of background work: it is completed once, with a result, and whoever
 * waits for it is released then.
 */
public final class cy3 {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object result;

    /** Completes with result; false when it was completed before. */
    public synchronized boolean trySetResult(Object result) {
        if (done.getCount() == 0) {
            return false;
        }
        this.result = result;
        done.countDown();
        return true;
    }

    public Object await() throws InterruptedException {
        // countDown happens-before await returns, so the result written before it is visible here
        // without a lock.
        done.await();
        return result;
    }
}
