/*
 * The constructor builds prefix sums of the items' window and period counts once. Each
 * playlist-wide index is then mapped to an item plus a local index by binary search on those sums.
 * A lookup asks that item's timeline and shifts its indices back to playlist-wide ones. The result
 * is a fixed snapshot of the holders as they were at construction.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.AbstractConcatenatedTimeline;
import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.List;

/**
 * The timeline of a whole playlist: the timelines of its items (SourceHolders) one after another.
 * windows holds the items' timelines in playlist order; a window or period uid of the playlist
 * pairs the item's uid with the uid inside the item's timeline.
 */
public final class PlaylistTimeline extends Timeline {
    /**
     * One timeline per item, in playlist order, parallel to uids.
     */
    public final Timeline[] windows;
    public final Object[] uids;
    public final ShuffleOrder shuffleOrder;
    /**
     * For each item, these hold the playlist-wide index of its first window and of its first
     * period. For example, items with 2, 0 and 1 windows give 0, 2, 2 and a windowCount of 3.
     */
    private final int[] firstWindowIndices;
    private final int[] firstPeriodIndices;
    private final int windowCount;
    private final int periodCount;

    public PlaylistTimeline(List holders, ShuffleOrder shuffleOrder) {
        int size = holders.size();
        this.windows = new Timeline[size];
        this.uids = new Object[size];
        this.firstWindowIndices = new int[size];
        this.firstPeriodIndices = new int[size];
        this.shuffleOrder = shuffleOrder;
        int windowIndex = 0;
        int periodIndex = 0;
        for (int i = 0; i < size; i++) {
            SourceHolder holder = (SourceHolder) holders.get(i);
            Timeline timeline = wrap(holder.mediaSource.timeline.wrapped);
            this.windows[i] = timeline;
            this.uids[i] = holder.uid;
            this.firstWindowIndices[i] = windowIndex;
            this.firstPeriodIndices[i] = periodIndex;
            windowIndex += timeline.getWindowCount();
            periodIndex += timeline.getPeriodCount();
        }
        this.windowCount = windowIndex;
        this.periodCount = periodIndex;
    }

    @Override
    public int getWindowCount() {
        return this.windowCount;
    }

    @Override
    public int getPeriodCount() {
        return this.periodCount;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        // Searching for windowIndex + 1, exclusive, finds the last item starting at or before
        // windowIndex, which skips items with no windows. For example, with starts 0, 2, 2, window
        // 2 searches for 3 and gets item 2 at local index 0, not the empty item 1.
        int item = Util.binarySearchFloor(this.firstWindowIndices, windowIndex + 1, false, false);
        int firstPeriodIndex = this.firstPeriodIndices[item];
        this.windows[item].getWindow(windowIndex - this.firstWindowIndices[item], window, defaultPositionProjectionUs);
        // The uid pairs the item's uid with the local window uid, and the period range moves by
        // the item's first period index.
        window.uid = AbstractConcatenatedTimeline.getConcatenatedUid(this.uids[item], window.uid);
        window.firstPeriodIndex += firstPeriodIndex;
        window.lastPeriodIndex += firstPeriodIndex;
        return window;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int item = Util.binarySearchFloor(this.firstPeriodIndices, periodIndex + 1, false, false);
        this.windows[item].getPeriod(periodIndex - this.firstPeriodIndices[item], period, setIds);
        // The window index becomes playlist-wide, and the uid is concatenated only when ids were
        // asked for.
        period.windowIndex += this.firstWindowIndices[item];
        if (setIds) {
            period.uid = AbstractConcatenatedTimeline.getConcatenatedUid(this.uids[item], period.uid);
        }
        return period;
    }

    /** The index of the period with the given playlist uid; -1 (C.INDEX_UNSET) when there is none. */
    @Override
    public int getIndexOfPeriod(Object uid) {
        // Concatenated uids are Pairs, so any other uid cannot belong to this timeline.
        if (!(uid instanceof android.util.Pair)) {
            return -1;
        }
        Object itemUid = AbstractConcatenatedTimeline.getChildTimelineUidFromConcatenatedUid(uid);
        Object periodUid = AbstractConcatenatedTimeline.getChildPeriodUidFromConcatenatedUid(uid);
        // This is a linear search by item uid. The first match decides, and a period missing from
        // that item gives -1.
        for (int i = 0; i < this.uids.length; i++) {
            if (this.uids[i].equals(itemUid)) {
                int index = this.windows[i].getIndexOfPeriod(periodUid);
                return index == -1 ? -1 : this.firstPeriodIndices[i] + index;
            }
        }
        return -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        // Uses the same item search as getPeriod.
        int item = Util.binarySearchFloor(this.firstPeriodIndices, periodIndex + 1, false, false);
        return AbstractConcatenatedTimeline.getConcatenatedUid(this.uids[item], this.windows[item].getUidOfPeriod(periodIndex - this.firstPeriodIndices[item]));
    }
}
