/*
 * All four values are final and set in the constructor. newValue carries meaning only when
 * hasNewValue is true, and snapshot is untyped, so readers cast it.
 */
package unnamed;

/**
 * A playback info update from the playback thread: how many pending operations it acknowledges,
 * the snapshot of the playback state, and, if hasNewValue, the discontinuity reason it carries.
 */
public final class Update {
    public final int delta;
    public final Object snapshot;
    public final boolean hasNewValue;
    public final int newValue;

    public Update(int delta, Object snapshot, boolean hasNewValue, int newValue) {
        this.delta = delta;
        this.snapshot = snapshot;
        this.hasNewValue = hasNewValue;
        this.newValue = newValue;
    }
}
