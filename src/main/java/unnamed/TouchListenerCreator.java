/*
 * Keeps the container, set once at construction, for the list's touch listeners to use.
 */
package unnamed;

/** The host of a list's touch listeners: the container the list sits in. */
public final class TouchListenerCreator {
    public final Object container;

    public TouchListenerCreator(Object container) {
        this.container = container;
    }
}
