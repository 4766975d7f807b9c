package unnamed;

import android.view.Surface;

import androidx.media3.common.VideoSize;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

/**
 * The player as its helpers reach it: the last video size it reported, its listeners (each event
 * is an action run on every listener), the analytics it stamps events for, where sink events go,
 * and the surface its video is drawn on.
 */
public class PlayerCore {
    public VideoSize lastOutputInfo;
    public final EventListeners listeners = new EventListeners();
    public AnalyticsDispatcher analytics;
    /** Takes the events of the audio sink. */
    public Consumer eventSink;
    public Surface surface;

    /** Draws the video on surface from now on (null: on nothing). */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /** The player's listeners. */
    public static final class EventListeners {
        public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
        public boolean released;

        /** Runs the action (a Consumer of a listener) on every listener; event says which event it is. */
        public void sendEvent(int event, Object action) {
            if (released) {
                return;
            }
            for (Object listener : listeners) {
                ((Consumer) action).accept(listener);
            }
        }

        /** No event reaches the listeners after this. */
        public void release() {
            released = true;
            listeners.clear();
        }
    }
}
