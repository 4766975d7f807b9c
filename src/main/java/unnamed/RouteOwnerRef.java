/*
 * Holds a final reference to the owning object, which may be of any type.
 */
package unnamed;

/** The owner of an audio routing listener, as the listener refers to it. */
public final class RouteOwnerRef {
    public final Object owner;

    public RouteOwnerRef(Object owner) {
        this.owner = owner;
    }
}
