/*
 * A one-shot result cell. finish sets the result or exception once, under lock, and then runs
 * every action registered while the task was pending. Each action posts its work to its own
 * executor. d and e each return a new bn4 that takes its outcome from the continuation. With e,
 * the continuation returns another task, and the new one waits for that task and copies its
 * outcome.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A result that arrives later. d chains a continuation whose return value becomes the next
 * result; e chains one that returns the next task itself.
 */
public class bn4 {

    public interface Continuation {
        Object then(bn4 task) throws Exception;
    }

    /**
     * Guards complete, result, exception and pending.
     */
    private final Object lock = new Object();
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(Object value, Exception e) {
        ArrayList<Runnable> toRun;
        synchronized (lock) {
            // A second setResult or setException throws, and the first outcome stays.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            // The actions are copied and cleared under the lock but run after it is released, so a
            // slow executor never blocks other callers.
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    /**
     * Checking and adding under one lock means an action cannot slip in between completion and
     * registration. On a completed task, the action is posted right away from the caller's thread.
     */
    private void whenComplete(Executor executor, Runnable action) {
        Runnable posted = () -> executor.execute(action);
        synchronized (lock) {
            if (!complete) {
                pending.add(posted);
                return;
            }
        }
        posted.run();
    }

    public bn4 d(Executor executor, Continuation continuation) {
        bn4 next = new bn4();
        whenComplete(executor, () -> {
            try {
                // If this task failed and the continuation calls getResult, the
                // IllegalStateException thrown there fails next.
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    public bn4 e(Executor executor, Continuation continuation) {
        bn4 next = new bn4();
        whenComplete(executor, () -> {
            bn4 chained;
            try {
                chained = (bn4) continuation.then(this);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            if (chained == null) {
                next.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            // Runnable::run copies chained's outcome on the thread that completes it, with no
            // extra executor hop.
            chained.whenComplete(Runnable::run, () -> {
                if (chained.getException() != null) {
                    next.setException(chained.getException());
                } else {
                    next.setResult(chained.result);
                }
            });
        });
        return next;
    }
}
