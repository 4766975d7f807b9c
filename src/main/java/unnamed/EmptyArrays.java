/*
 * A single zero-length Object array, shared rather than allocated anew each time.
 */
package unnamed;

/** Shared empty arrays. */
public final class EmptyArrays {
    public static final Object[] OBJECTS = new Object[0];

    private EmptyArrays() {
    }
}
