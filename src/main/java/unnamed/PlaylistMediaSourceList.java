/*
 * Keeps an ordered playlist of SourceHolder entries, each with the index of its first window in
 * the combined timeline, and builds a PlaylistTimeline over them. Inserts and removals shift the
 * firstWindowIndex of later holders by the affected holder's window count, and createTimeline
 * recomputes every index from the front. When prepared is set, added holders get their child
 * source prepared with forwarding listeners recorded in callbacksByHolder, and removed holders are
 * released once they have no active periods left.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.Timeline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaylistMediaSourceList {
    public final SessionHolder analyticsCollector;
    public final SessionManager drmSessionManager;
    public final PlaylistHost baseMediaSource;
    public final PlayerCore listener;
    public final LooperHandle playerId;
    /**
     * Only read through isEmpty here; while it is empty, newly prepared holders go to
     * pendingRelease instead of being enabled at once.
     */
    public final IdentityHashMap mediaPeriodOwners;
    public boolean prepared;
    public final HashMap holdersById = new HashMap();
    public final ArrayList holders = new ArrayList();
    /**
     * Holds the source, caller and event listener for each prepared holder; maybeReleaseChild
     * removes the entry.
     */
    public final HashMap callbacksByHolder = new HashMap();
    /**
     * Holders waiting for releasePending, which handles each one only after its active periods are
     * empty.
     */
    public final HashSet pendingRelease = new HashSet();
    public PlaylistOrder shuffleOrder = new PlaylistOrder();

    public PlaylistMediaSourceList(PlaylistHost host, PlayerCore core, LooperHandle handle, SessionHolder sessionHolder, SessionManager sessionManager) {
        this.analyticsCollector = sessionHolder;
        this.drmSessionManager = sessionManager;
        this.baseMediaSource = host;
        this.mediaPeriodOwners = new IdentityHashMap();
        this.listener = core;
        this.playerId = handle;
    }

    /**
     * Inserts newHolders starting at position i and returns a fresh timeline; an i outside 0 to
     * the current size throws from the list, and an empty newHolders leaves holders and
     * shuffleOrder unchanged but still rebuilds the timeline.
     */
    public final Timeline addMediaSources(int i, ArrayList newHolders, PlaylistOrder order) {
        if (!newHolders.isEmpty()) {
            this.shuffleOrder = order;
            for (int i2 = i; i2 < newHolders.size() + i; i2++) {
                SourceHolder holder = (SourceHolder) newHolders.get(i2 - i);
                ArrayList list = this.holders;
                if (i2 > 0) {
                    SourceHolder previous = (SourceHolder) list.get(i2 - 1);
                    // A holder starts right after its predecessor: a predecessor with first index
                    // 2 and 3 windows gives 5.
                    int firstIndex = previous.mediaSource.timeline.wrapped.getWindowCount() + previous.firstWindowIndex;
                    holder.firstWindowIndex = firstIndex;
                    holder.isRemoved = false;
                    holder.activePeriods.clear();
                } else {
                    holder.firstWindowIndex = 0;
                    holder.isRemoved = false;
                    holder.activePeriods.clear();
                }
                int windowCount = holder.mediaSource.timeline.wrapped.getWindowCount();
                // Holders from i2 on are shifted up by the new holder's windows: inserting 4
                // windows before a holder whose first index is 2 moves it to 6.
                for (int i3 = i2; i3 < list.size(); i3++) {
                    ((SourceHolder) list.get(i3)).firstWindowIndex += windowCount;
                }
                list.add(i2, holder);
                this.holdersById.put(holder.uid, holder);
                if (this.prepared) {
                    prepareChildSource(holder);
                    // With no media periods owned yet, the new holder waits in pendingRelease;
                    // otherwise its source is enabled straight away.
                    if (this.mediaPeriodOwners.isEmpty()) {
                        this.pendingRelease.add(holder);
                    } else {
                        ChildSourceInfo callbacks = (ChildSourceInfo) this.callbacksByHolder.get(holder);
                        if (callbacks != null) {
                            callbacks.source.enable(callbacks.caller);
                        }
                    }
                }
            }
        }
        return createTimeline();
    }

    public final Timeline createTimeline() {
        ArrayList list = this.holders;
        if (list.isEmpty()) {
            return Timeline.EMPTY;
        }
        int i = 0;
        // Indices are recomputed as running sums: window counts 2, 4 and 3 give first indices 0, 2
        // and 6.
        for (int i2 = 0; i2 < list.size(); i2++) {
            SourceHolder holder = (SourceHolder) list.get(i2);
            holder.firstWindowIndex = i;
            i = holder.mediaSource.timeline.wrapped.getWindowCount() + i;
        }
        return new PlaylistTimeline(list, this.shuffleOrder);
    }

    public final void releasePending() {
        Iterator it = this.pendingRelease.iterator();
        while (it.hasNext()) {
            SourceHolder holder = (SourceHolder) it.next();
            // Holders with active periods stay pending; the rest have their source enabled through
            // the stored caller and leave the set.
            if (holder.activePeriods.isEmpty()) {
                ChildSourceInfo callbacks = (ChildSourceInfo) this.callbacksByHolder.get(holder);
                if (callbacks != null) {
                    callbacks.source.enable(callbacks.caller);
                }
                it.remove();
            }
        }
    }

    public final void maybeReleaseChild(SourceHolder holder) {
        if (holder.isRemoved && holder.activePeriods.isEmpty()) {
            // The entry must exist; a missing one throws a NullPointerException at getClass before
            // anything is released.
            ChildSourceInfo callbacks = (ChildSourceInfo) this.callbacksByHolder.remove(holder);
            callbacks.getClass();
            ForwardingEventListener eventListener = callbacks.eventListener;
            BaseSource source = callbacks.source;
            source.releaseSource(callbacks.caller);
            source.removeEventListener(eventListener);
            source.removeDrmEventListener(eventListener);
            this.pendingRelease.remove(holder);
        }
    }

    public final void prepareChildSource(SourceHolder holder) {
        BaseSource source = holder.mediaSource;
        SourceCaller caller = new SourceCaller(this);
        ForwardingEventListener eventListener = new ForwardingEventListener(this, holder);
        // The info is stored, and both listeners are registered, before prepareSource runs, so
        // forwarding is in place when preparation starts.
        this.callbacksByHolder.put(holder, new ChildSourceInfo(source, caller, eventListener));
        Looper looper = PurchaseKeys.currentLooper();
        Handler handler = new Handler(looper, null);
        CopyOnWriteArrayList listeners = source.eventDispatcher.listeners;
        HandlerListenerPair listenerPair = new HandlerListenerPair();
        listenerPair.handler = handler;
        listenerPair.listener = eventListener;
        listeners.add(listenerPair);
        Looper drmLooper = PurchaseKeys.currentLooper();
        new Handler(drmLooper, null);
        CopyOnWriteArrayList drmListeners = source.drmEventDispatcher.listeners;
        DrmListenerHolder drmListenerHolder = new DrmListenerHolder();
        drmListenerHolder.listener = eventListener;
        drmListeners.add(drmListenerHolder);
        source.prepareSource(caller, this.analyticsCollector, this.drmSessionManager);
    }

    public final void removeMediaSourceRange(int i, int i2) {
        // Removes the range from i up to but not including i2, working from the end backwards, so
        // indices still to be removed keep pointing at the same holders; an i2 not above i removes
        // nothing.
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            ArrayList list = this.holders;
            SourceHolder holder = (SourceHolder) list.remove(i3);
            this.holdersById.remove(holder.uid);
            int windowShift = -holder.mediaSource.timeline.wrapped.getWindowCount();
            for (int i4 = i3; i4 < list.size(); i4++) {
                ((SourceHolder) list.get(i4)).firstWindowIndex += windowShift;
            }
            holder.isRemoved = true;
            // Holders are marked removed first so that maybeReleaseChild can release them; it does
            // so at once only if no periods are active.
            if (this.prepared) {
                maybeReleaseChild(holder);
            }
        }
    }
}
