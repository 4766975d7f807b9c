/*
 * Implements an Executor in two modes, fixed by the constructor used. Type 0 borrows an executor
 * from SharedResources, using the ConnectionPolicy's resource, the first time execute runs, and
 * keeps it. release gives it back and clears the field, so a later execute borrows again. Type 1
 * wraps a given ExecutorService and a ReleaseCallback and forwards every task to that service.
 */
package unnamed;

import com.google.common.base.Strings;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class PooledExecutor implements Executor {
    public final int type;
    public final Object pool;
    /**
     * In type 0 this field is read and written only while holding this object's lock, through the
     * synchronized release and the synchronized block in execute.
     */
    public Executor executor;

    public PooledExecutor(ConnectionPolicy connectionPolicy) {
        this.type = 0;
        ViewUtils.checkNotNull(connectionPolicy, "executorPool");
        this.pool = connectionPolicy;
    }

    /**
     * Synchronized with execute's lookup, so a release cannot interleave with a borrow. A second
     * call finds null and does nothing.
     */
    public synchronized void release() {
        Executor executor = this.executor;
        if (executor != null) {
            SharedResources.release((PooledResource) ((ConnectionPolicy) this.pool).resource, executor);
            this.executor = null;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Executor executor;
        switch (this.type) {
            case 0:
                // Lazily borrow an executor from the shared pool
                synchronized (this) {
                    executor = this.executor;
                    if (executor == null) {
                        executor = (Executor) SharedResources.get((PooledResource) ((ConnectionPolicy) this.pool).resource);
                        Executor executor2 = this.executor;
                        // A null from the pool throws NullPointerException. The message is
                        // formatted from the field, which is still null at this point, giving
                        // "null.getObject()".
                        if (executor == null) {
                            throw new NullPointerException(Strings.lenientFormat("%s.getObject()", executor2));
                        }
                        this.executor = executor;
                    }
                }
                // The task runs outside the lock, so a slow submission does not block other
                // callers or release.
                executor.execute(runnable);
                return;
            default:
                // Type 1 uses the executor supplied at construction and takes no lock.
                this.executor.execute(runnable);
                return;
        }
    }

    public PooledExecutor(ExecutorService executor, ReleaseCallback source) {
        this.type = 1;
        this.executor = executor;
        this.pool = source;
    }
}
