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

    /** The analytics listeners that are told the player's events too (a media metrics session). */
    public final CopyOnWriteArraySet<Object> metricsCollector = new CopyOnWriteArraySet<>();

    /** The queue of media periods the analytics follow (FragmentBinding as the period queue tracker). */
    public final FragmentBinding fragmentBinding = new FragmentBinding(0);

    /** The player whose timeline the analytics read. */
    public PurchaseManager purchaseManager;

    /** The time stamp of an event of the player now, in the period being read. */
    public EventTime generateEventTime() {
        AnalyticsDispatcher analytics = this.analytics;
        if (analytics == null) {
            return new EventTime(android.os.SystemClock.elapsedRealtime(), null);
        }
        return analytics.createEventTime((MediaPeriodRef) analytics.periodQueue.reading);
    }

    /** Sends the event, stamped with its time, to the listeners: the action runs on each. */
    public void sendEvent(EventTime eventTime, int event, Object action) {
        this.listeners.sendEvent(event, action);
    }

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
