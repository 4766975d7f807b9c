/*
 * Carries one public long, timing, that a comparator sorts by.
 */
package unnamed;

/** A record ordered by its timing (SortOrderComparator kind 20). */
public final class TimedRecord {
    public long timing;
}
