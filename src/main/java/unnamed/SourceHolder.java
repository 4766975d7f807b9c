/*
 * Mutable per-source bookkeeping; uid is a fresh Object for each holder, so it is unique by
 * identity even when the same source is added twice.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A media source in a playlist: the source, the index of its first window in the playlist's
 * timeline, whether it has been removed, and the periods of it still in use.
 */
public final class SourceHolder {
    public final BaseSource mediaSource;
    public final Object uid = new Object();
    public final ArrayList activePeriods = new ArrayList();
    public int firstWindowIndex;
    public boolean isRemoved;

    public SourceHolder(BaseSource mediaSource) {
        this.mediaSource = mediaSource;
    }
}
