/*
 * Mutable slot whose listener callers read and replace directly.
 */
package unnamed;

/** Holds the listener told when audio is routed to another device; null when none is set. */
public final class RouteHolder {
    public RouteListener routeListener;
}
