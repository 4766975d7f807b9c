/*
 * Holds one mutable label string, which stays null until it is assigned.
 */
package unnamed;

/** Something with a label, ordered by it (SortOrderComparator kind 11). */
public final class Labeled {
    public String label;
}
