/*
 * Plain holder of one mutable long timing and nothing else.
 */
package unnamed;

/** A sample ordered latest first by its timing (SortOrderComparator kind 9). */
public final class TimedSample {
    public long timing;
}
