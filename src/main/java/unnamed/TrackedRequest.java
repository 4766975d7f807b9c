/*
 * Holders keep requests by this type and need only clear to free them.
 */
package unnamed;

/** A request kept by a request tracker; clearing it frees what it loaded. */
public interface TrackedRequest {
    void clear();
}
