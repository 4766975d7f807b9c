/*
 * Runnable base that carries a kind and a context for subclasses. run is final and only calls
 * execute, so a subclass puts its work in execute and cannot change run.
 */
package unnamed;

/**
 * A task run within the context it was made with (kind tells the callers' variants apart): run
 * executes the task's work.
 */
public abstract class BaseTask implements Runnable {
    public final int kind;
    public final Object context;

    public BaseTask(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
