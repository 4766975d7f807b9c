/*
 * Holds a speed's label value, which the speed's ordering compares.
 */
package unnamed;

/** A speed as shown, ordered by its label value (SortOrderComparator kind 15). */
public final class DisplayedSpeed {
    public int speedLabel;
}
