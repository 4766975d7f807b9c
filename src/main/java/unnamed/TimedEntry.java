/*
 * Holds one mutable long timing value used as its sort key.
 */
package unnamed;

/** An entry ordered by its timing (SortOrderComparator kind 19). */
public final class TimedEntry {
    public long timing;
}
