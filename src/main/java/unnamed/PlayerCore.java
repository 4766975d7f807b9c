/*
 * Shared state of one player: its current snapshot, masking fields, metadata and listener set,
 * which its helpers read and write. Events either go out at once through sendEvent or wait in the
 * listeners' queue until applyUpdate stores a new snapshot and flushes them. Queued events are
 * therefore heard after the state they describe is in place. Once EventListeners is released, it
 * drops every later event.
 */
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
        // Without analytics, the event is stamped with the current elapsedRealtime and no period;
        // with analytics, it is stamped for the period being read.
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

    /** The context the player was built with. */
    public android.content.Context context;

    /** The audio session id, in one copy per thread (the playback thread's and the app's). */
    public ThreadStateHolder stateHolder;

    /** The player's playback thread side, reached through its handler's messages. */
    public PlayerInternal internalPlayer;

    /** The playback state the player shows (its timeline, the playing period and the position). */
    public Snapshot playlist = new Snapshot(Timeline.wrap(androidx.media3.common.Timeline.EMPTY), new MediaSourceHolder(), 0L);

    /**
     * Updates from the playback thread not yet acknowledged (they are applied when none is left),
     * the last discontinuity reason one of them carried, and whether one did.
     */
    public int pendingCount;
    public int pendingValue;
    public boolean awaitingUpdate;

    /** The masked window index (-1: none) and position, used while the timeline is empty. */
    public int currentIndex = -1;
    public long currentPositionUs;

    /** One PlaylistTimelineHolder per playlist item, each with the item's current timeline. */
    public final java.util.ArrayList timelineHolders = new java.util.ArrayList();

    /** Reused when a period of the timeline is looked up. */
    public final Period period = new Period();

    /** The metadata set by metadata events (staticMetadata) and the media metadata last reported. */
    public ab2 staticMetadata = new ab2(new FillProfileBinding());
    /**
     * This starts as the same object as staticMetadata.
     */
    public ab2 mediaMetadata = this.staticMetadata;

    /** The index of the window being played: the playing period's, or the masked one while the timeline is empty. */
    public int getCurrentIndex() {
        // The field is read once, so the timeline and the media source come from one snapshot even
        // if playlist is replaced meanwhile.
        Snapshot state = this.playlist;
        if (state.timeline.isEmpty()) {
            return this.currentIndex;
        }
        // Looks up the playing period by uid into the shared period object, overwriting what it
        // held, and returns that period's window index.
        return state.timeline.getPeriodByUid(state.mediaSource.mediaId, this.period).windowIndex;
    }

    /** The media metadata to report: the metadata events' (the items carry none of their own here). */
    public ab2 buildMediaMetadata() {
        return this.staticMetadata;
    }

    /**
     * Takes snapshot as the playback state, reached for timelineChangeReason; positionChanged tells
     * that the position jumped (for discontinuityReason) from positionUs in window index (repeat: the
     * same item started over). The listeners hear the events queued meanwhile.
     */
    public void applyUpdate(Snapshot snapshot, int timelineChangeReason, boolean positionChanged, int discontinuityReason, long positionUs, int index, boolean repeat) {
        // The snapshot is stored before the flush, so listeners that read the player while
        // handling queued events see the new state.
        this.playlist = snapshot;
        this.listeners.flush();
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
            // After release nothing is sent, queued events included, because flush goes through
            // here.
            if (released) {
                return;
            }
            // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
            // during dispatch do not disturb the loop. An action that is not a Consumer throws
            // ClassCastException.
            for (Object listener : listeners) {
                ((Consumer) action).accept(listener);
            }
        }

        /** Events waiting for flush: each its event number and its action. */
        private final java.util.ArrayDeque<Object[]> queued = new java.util.ArrayDeque<>();

        /** Keeps the event for the next flush. */
        public void enqueue(int event, Object action) {
            // The event number is boxed to Integer inside the pair, and flush unboxes it.
            queued.add(new Object[] {event, action});
        }

        /** Sends the events kept by enqueue, in order. */
        public void flush() {
            Object[] next;
            // Polls until the queue is empty, so events a listener enqueues during the flush are
            // sent in the same call, after the ones before them.
            while ((next = queued.poll()) != null) {
                sendEvent((Integer) next[0], next[1]);
            }
        }

        /** Sends an event a session's task posted: its type, and its payload as the action. */
        public void handle(PendingEvent pendingEvent) {
            sendEvent(pendingEvent.type, pendingEvent.payload);
        }

        /** No event reaches the listeners after this. */
        public void release() {
            released = true;
            // Clearing drops the set's references to its listeners, and the flag blocks anything
            // sent after this.
            listeners.clear();
        }
    }
}
