/*
 * Adds to media3's Timeline a lookup that fills this program's own Period type, and a wrap
 * function that always yields a Timeline of this kind. Forwarding implements the six abstract
 * media3 methods by calling the wrapped timeline. Inherited helpers built on those methods,
 * getPeriodByUid included, therefore read from the wrapped timeline.
 */
package unnamed;

/**
 * The windows and periods a player can play (a media3 timeline), as the player's state keeps it;
 * a subclass tells them apart. wrap gives the timeline a media source reported as one of these.
 */
public abstract class Timeline extends androidx.media3.common.Timeline {

    /** Fills period with the period whose uid is given (its start in its window as defaultPositionUs), and returns it. */
    public final unnamed.Period getPeriodByUid(Object uid, unnamed.Period period) {
        // Inside this class a bare Period is media3's, so this calls media3's uid lookup, which
        // finds the period's index and fills the fresh period. Only the four copied values reach
        // the caller's period.
        Period found = getPeriodByUid(uid, new Period());
        return period.set(found.uid, found.windowIndex, found.durationUs, found.getPositionInWindowUs());
    }

    /** The timeline itself when it is one of these, else one that reads through to it. */
    public static Timeline wrap(androidx.media3.common.Timeline timeline) {
        // An instance of this class comes back unchanged, so wrapping twice never nests
        // forwarders.
        return timeline instanceof Timeline ? (Timeline) timeline : new Forwarding(timeline);
    }

    /** Reads through to the timeline it wraps. */
    static final class Forwarding extends Timeline {
        final androidx.media3.common.Timeline timeline;

        Forwarding(androidx.media3.common.Timeline timeline) {
            this.timeline = timeline;
        }

        @Override
        public int getWindowCount() {
            return this.timeline.getWindowCount();
        }

        @Override
        public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
            return this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        }

        @Override
        public int getPeriodCount() {
            return this.timeline.getPeriodCount();
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            return this.timeline.getPeriod(periodIndex, period, setIds);
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            return this.timeline.getIndexOfPeriod(uid);
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            return this.timeline.getUidOfPeriod(periodIndex);
        }
    }
}
