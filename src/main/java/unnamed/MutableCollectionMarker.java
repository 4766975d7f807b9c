package unnamed;

/** Marks a collection that may be changed through its own methods. */
public interface MutableCollectionMarker {
}
