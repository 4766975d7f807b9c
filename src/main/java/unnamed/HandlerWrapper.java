/*
 * Wraps one Handler. Its obtain methods return HandlerMessage objects tied to this wrapper, and
 * post and execute both queue a Runnable on the handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** A Handler with its messages wrapped, also usable as an executor that posts to it. */
public final class HandlerWrapper implements Executor {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public final HandlerMessage obtainMessage(int what) {
        // Android supplies the Message from its pool, already targeted at the wrapped handler.
        return new HandlerMessage(this.handler.obtainMessage(what), this);
    }

    public final HandlerMessage obtainMessage(int what, int arg1, int arg2) {
        return new HandlerMessage(this.handler.obtainMessage(what, arg1, arg2), this);
    }

    public final HandlerMessage obtainObjectMessage(int what, Object obj) {
        return new HandlerMessage(this.handler.obtainMessage(what, obj), this);
    }

    /**
     * Unlike execute, post returns whether the handler accepted the task.
     */
    public final boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
