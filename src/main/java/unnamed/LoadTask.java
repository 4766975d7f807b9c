/*
 * start hands the task to the loader's primary executor, where run calls load and then posts
 * message 0, or message 1 carrying the IOException. handleMessage receives these on the task's
 * looper, records any error and clears loader.secondary if it still points at this task. cancel
 * marks the task canceled and asks the loadable to stop. When released, it also detaches the task
 * at once and drops pending messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.io.IOException;

/**
 * One load of a loader: runs the loadable on the loader's executor and reports back on the
 * looper it was started from, where the loader forgets it. A load that fails keeps its error and
 * counts it; errorCount and allowedErrors decide when the loader rethrows it.
 */
public final class LoadTask extends Handler implements Runnable {
    public final ResponseHandler loader;
    public final Loadable loadable;
    public final LoaderCallback callback;
    public final int allowedErrors;
    public final long startTimeMs;
    public IOException loadError;
    public int errorCount;
    /**
     * Volatile because cancel writes it while run reads it on the executor's thread.
     */
    public volatile boolean canceled;
    public boolean released;

    public LoadTask(ResponseHandler loader, Looper looper, Loadable loadable, LoaderCallback callback, int allowedErrors, long startTimeMs) {
        super(looper);
        this.loader = loader;
        this.loadable = loadable;
        this.callback = callback;
        this.allowedErrors = allowedErrors;
        this.startTimeMs = startTimeMs;
    }

    /** Clears the last error and hands the load to the loader's executor. */
    public void start() {
        this.loadError = null;
        ((PooledExecutor) this.loader.primary).execute(this);
    }

    /** Stops the load; released also drops it from the loader at once. */
    public void cancel(boolean released) {
        this.released = released;
        this.loadError = null;
        this.canceled = true;
        this.loadable.cancelLoad();
        if (released) {
            this.loader.secondary = null;
            removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void run() {
        try {
            if (!this.canceled) {
                this.loadable.load();
            }
            // A canceled task that was not released still posts message 0, so the loader is
            // cleared through handleMessage in the usual way.
            if (!this.released) {
                sendEmptyMessage(0);
            }
        } catch (IOException e) {
            if (!this.released) {
                obtainMessage(1, e).sendToTarget();
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        // A release that comes after run has posted can still see its message arrive; this check
        // turns it into a no-op.
        if (this.released) {
            return;
        }
        if (message.what == 1) {
            this.loadError = (IOException) message.obj;
            this.errorCount++;
        }
        // Clears the loader's slot only when it still holds this task, so a newer task already
        // placed there is left alone.
        if (this.loader.secondary == this) {
            this.loader.secondary = null;
        }
    }

    /** How long the load has run, in milliseconds. */
    public long elapsedMs() {
        return SystemClock.elapsedRealtime() - this.startTimeMs;
    }
}
