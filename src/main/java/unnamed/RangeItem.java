/*
 * A mutable holder of one int; start defaults to 0.
 */
package unnamed;

/** A range, ordered by its start (SortOrderComparator kind 7). */
public final class RangeItem {
    public int start;
}
