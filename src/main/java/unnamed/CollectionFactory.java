/*
 * A single method that returns an empty collection or map as an Object, which the caller casts.
 */
package unnamed;

/**
 * Makes an empty collection or map of the kind a deserializer needs.
 */
public interface CollectionFactory {
    Object createCollection();
}
