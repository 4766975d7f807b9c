/*
 * A single mutable speed value that is 0 until set.
 */
package unnamed;

/** A playback speed choice, ordered by its speed (SortOrderComparator kind 4). */
public final class SpeedOption {
    public float speed;
}
