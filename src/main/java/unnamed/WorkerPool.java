/*
 * Stores the kind it is built with and runs commands inline.
 */
package unnamed;

import java.util.concurrent.Executor;

/** An executor; kind 2 runs each task at once on the calling thread. */
public class WorkerPool implements Executor {

    public final int kind;

    public WorkerPool(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // Runs the command immediately on the caller's thread. Execute returns only after it
        // finishes, and its exceptions reach the caller.
        command.run();
    }
}
