/*
 * Holds a merged period's children, its callback, a count of children still unprepared and the
 * combined track groups; the constructor fills in only the count, from the number of children.
 */
package unnamed;

import androidx.media3.exoplayer.source.TrackGroupArray;

/**
 * A period merged from several child periods: it is prepared once every child is (pendingCount
 * reaches 0), with the children's track groups in child order, and tells its callback.
 */
public final class MergedPeriod {
    /** Hears that the merged period is prepared or wants to load more. */
    public interface Callback {
        void onPrepared(MergedPeriod period);

        void onContinueLoadingRequested(MergedPeriod period);
    }

    public final ChildPeriod[] children;
    public final Callback callback;
    public int pendingCount;
    /**
     * Null until assigned, since the constructor leaves it unset.
     */
    public TrackGroupArray trackGroups;

    public MergedPeriod(ChildPeriod[] children, Callback callback) {
        this.children = children;
        this.callback = callback;
        // An empty children array starts the count at 0, which is already the value the class
        // comment treats as prepared.
        this.pendingCount = children.length;
    }
}
