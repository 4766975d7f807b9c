/*
 * When run, passes the stored request pool to owner.onDispatched on whatever thread executes it.
 * kind is kept but not read in run.
 */
package unnamed;

/** Delivers a request pool to its owner on the dispatcher's thread (kind 0). */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object requestPool;
    public final AppBase owner;

    public DispatchTask(int kind, Object requestPool, AppBase owner) {
        this.kind = kind;
        this.requestPool = requestPool;
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.onDispatched(this.requestPool);
    }
}
