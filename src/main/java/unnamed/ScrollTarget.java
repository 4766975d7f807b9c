/*
 * A callback contract for a list coming to rest at a position.
 */
package unnamed;

/** Told when the list stops scrolling; true when it is done with the position (then it stops listening). */
public interface ScrollTarget {
    boolean onIdle(int position);
}
