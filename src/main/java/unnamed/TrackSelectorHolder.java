/*
 * Collects elements in an ArrayList presized to expectedSize, then hands them out as a
 * SingletonSequence through AbstractList2.asList.
 */
package unnamed;

import java.util.ArrayList;

/** Builds an immutable list (SingletonSequence) by adding elements one at a time. */
public class TrackSelectorHolder {
    private final ArrayList<Object> elements;

    public TrackSelectorHolder(int expectedSize) {
        this.elements = new ArrayList<>(expectedSize);
    }

    /**
     * Returns this so adds can be chained; null and repeated elements are kept as given.
     */
    public TrackSelectorHolder add(Object element) {
        elements.add(element);
        return this;
    }

    public SingletonSequence build() {
        // toArray copies the elements, so adds after build leave the built list unchanged.
        return (SingletonSequence) AbstractList2.asList(elements.toArray());
    }
}
