/*
 * Keeps only the size of the group, fixed at construction.
 */
package unnamed;

/** A group of tracks a renderer can play, length tracks long. */
public final class TrackSet {
    public final int length;

    public TrackSet(int length) {
        this.length = length;
    }
}
