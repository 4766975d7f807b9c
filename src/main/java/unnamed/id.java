/*
 * The type, fixed at construction, selects whether execute drops or runs each task.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Executor whose behaviour is picked by its type. Type 1 drops every task: a video sink uses it
 * for its listener until a real executor is set.
 */
public final class id implements Executor {
    public final int type;

    public id(int type) {
        this.type = type;
    }

    @Override
    public final void execute(Runnable command) {
        switch (type) {
            case 1:
                // Type 1 discards the task without running it or reporting anything.
                break;
            default:
                // Every other type runs the task at once on the calling thread.
                command.run();
                break;
        }
    }
}
