/*
 * Gates a redraw action behind two flags: refresh runs it only while neither paused nor released
 * is set, and start clears paused and posts a refresh to taskQueue.
 */
package unnamed;

import android.os.Handler;

/**
 * Redraws its view on its own thread: refresh requests are posted to taskQueue (RunnableTask2
 * kind 4), and each one runs the action given for the redraw.
 */
public class Presenter {
    public final Handler taskQueue;
    public final Runnable redraw;

    public Presenter(Handler taskQueue, Runnable redraw) {
        this.taskQueue = taskQueue;
        this.redraw = redraw;
    }

    /** Set by pause: refresh requests are dropped until start. */
    public boolean paused;
    /** Set by release: the presenter redraws no more. */
    public boolean released;

    public void refresh() {
        // released outranks everything: once set, neither start nor flush redraws again.
        if (paused || released) {
            return;
        }
        redraw.run();
    }

    /** Lets refreshes through again and asks for one. */
    public void start() {
        if (released) {
            return;
        }
        // paused is cleared before the post, so the queued refresh finds the presenter unpaused
        // unless pause comes in between.
        paused = false;
        taskQueue.post(new RunnableTask2(4, this));
    }

    /** Drops refresh requests until start. */
    public void pause() {
        paused = true;
    }

    /** Redraws now, without waiting for a posted refresh. */
    public void flush() {
        refresh();
    }

    /** Stops redrawing for good. */
    public void release() {
        released = true;
    }
}
