/*
 * Tracks which callers prepared a media source and which of them still use it, and relays the
 * source's timeline to them. The first prepareSource call triggers prepareSourceInternal, and
 * later callers get the last known timeline at once. Subclasses call refreshSourceInfo, which
 * stores the new timeline and pushes it to every caller. When the last caller releases, the
 * timeline goes back to empty and releaseSourceInternal runs, so each prepareSource must be paired
 * with one releaseSource by the same caller.
 */
package unnamed;

import androidx.media3.common.Timeline;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A media source of a playlist: its timeline, its event and DRM event listeners, and the callers
 * that prepared it (a source is enabled while a caller uses its periods).
 */
public abstract class BaseSource {
    /** The listeners of one kind of event, each with the handler it is called on. */
    public static final class Listeners {
        /**
         * A copy-on-write list, so removeFrom can remove entries while it iterates: the loop walks
         * a snapshot and never hits a ConcurrentModificationException.
         */
        public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    }

    /** The source's timeline; wrapped is the timeline last given by the source. */
    public static final class SourceTimeline {
        /**
         * Starts as Timeline.EMPTY, so a caller that joins before the source reports anything is
         * given the empty timeline.
         */
        public Timeline wrapped = Timeline.EMPTY;
    }

    public final Listeners eventDispatcher = new Listeners();
    public final Listeners drmEventDispatcher = new Listeners();
    public final SourceTimeline timeline = new SourceTimeline();
    /**
     * Every caller that prepared the source and hasn't released it. A caller that prepared twice
     * appears twice and needs two releases.
     */
    public final ArrayList callers = new ArrayList();
    public final ArrayList enabledCallers = new ArrayList();
    public SessionHolder analyticsCollector;
    public SessionManager drmSessionManager;

    /** Starts preparing the source for caller; the first caller prepares it for real. */
    public final void prepareSource(SourceCaller caller, SessionHolder analyticsCollector, SessionManager drmSessionManager) {
        // The collector and DRM manager passed by the latest caller replace any earlier ones.
        this.analyticsCollector = analyticsCollector;
        this.drmSessionManager = drmSessionManager;
        this.callers.add(caller);
        this.enabledCallers.add(caller);
        // Only the first caller starts real preparation. For example, with callers A then B, A's
        // call runs prepareSourceInternal and B's call just receives the current timeline.
        if (this.callers.size() == 1) {
            prepareSourceInternal();
        } else {
            caller.onSourceInfoRefreshed(this, this.timeline.wrapped);
        }
    }

    /**
     * Marks caller as no longer using the source's periods (the playlist calls this for sources
     * with no active period); with no caller left using it the source may free resources.
     */
    public final void enable(SourceCaller caller) {
        // Removes one occurrence from enabledCallers only. callers is untouched, so the source
        // stays prepared and the caller still receives timelines.
        this.enabledCallers.remove(caller);
    }

    public final void releaseSource(SourceCaller caller) {
        this.callers.remove(caller);
        this.enabledCallers.remove(caller);
        // Runs only once the last caller has left. The timeline is reset first, so a later
        // prepareSource starts from empty.
        if (this.callers.isEmpty()) {
            this.timeline.wrapped = Timeline.EMPTY;
            releaseSourceInternal();
        }
    }

    public final void removeEventListener(Object listener) {
        removeFrom(this.eventDispatcher.listeners, listener);
    }

    public final void removeDrmEventListener(Object listener) {
        removeFrom(this.drmEventDispatcher.listeners, listener);
    }

    private static void removeFrom(CopyOnWriteArrayList list, Object listener) {
        for (Object entry : list) {
            // An entry is either the bare listener or one wrapped with its handler, so wrappers
            // are opened before the comparison.
            Object held = entry instanceof HandlerListenerPair ? ((HandlerListenerPair) entry).listener
                    : entry instanceof DrmListenerHolder ? ((DrmListenerHolder) entry).listener : entry;
            // The comparison is by identity, so an equal but distinct listener object stays. Every
            // matching entry is removed, not just the first.
            if (held == listener) {
                list.remove(entry);
            }
        }
    }

    /** Gives the source's new timeline to every caller. */
    protected final void refreshSourceInfo(Timeline timeline) {
        // The timeline is stored before the callers are notified, so a caller that prepares
        // afterwards is handed this timeline.
        this.timeline.wrapped = timeline;
        for (Object caller : this.callers) {
            ((SourceCaller) caller).onSourceInfoRefreshed(this, timeline);
        }
    }

    protected abstract void prepareSourceInternal();

    protected abstract void releaseSourceInternal();
}
