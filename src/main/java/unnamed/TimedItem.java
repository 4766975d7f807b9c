/*
 * Plain holder of a single mutable timing used for sorting.
 */
package unnamed;

/** An item ordered by its timing (SortOrderComparator's default kind). */
public final class TimedItem {
    public long timing;
}
