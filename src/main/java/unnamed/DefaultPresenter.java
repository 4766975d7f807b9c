/*
 * Adds nothing to Presenter. It only passes the handler and the redraw task to Presenter's
 * constructor.
 */
package unnamed;

import android.os.Handler;

/** The presenter a channel's name resolution uses by default: it redraws on its handler's thread. */
public class DefaultPresenter extends Presenter {
    public DefaultPresenter(Handler taskQueue, Runnable redraw) {
        super(taskQueue, redraw);
    }
}
