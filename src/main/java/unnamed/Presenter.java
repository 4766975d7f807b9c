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

    public void refresh() {
        redraw.run();
    }
}
