/*
 * Abstract contract for a sorted collection node. Every slicing call returns another SortedNode,
 * so a slice can itself be sliced, and getSize reports how many elements a node holds.
 */
package unnamed;

import java.util.Comparator;

/**
 * A node of a sorted collection that can be sliced: by position (range), by bounds (subMap) and
 * to its head or tail. Each slice is a node again.
 */
public abstract class SortedNode {
    public abstract int getSize();

    public abstract SortedNode headSet(boolean inclusive, boolean descending);

    public abstract SortedNode range(int from, int to);

    public abstract SortedNode subMap(Object from, Object to, Comparator comparator);

    public abstract SortedNode tailSet(boolean inclusive, boolean descending);
}
