/*
 * Adapts an Android Handler to Executor, so every task runs on that handler's looper thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs tasks by posting them to a handler; kind 0 is the only kind.
 */
public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Handler handler;

    public HandlerExecutor(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        // The task always runs later and never inline, even when execute is called on the
        // handler's own thread.
        this.handler.post(runnable);
    }
}
