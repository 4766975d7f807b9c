/*
 * A functional shape that takes the client and completion source and returns nothing.
 */
package unnamed;

/** A call on a connected remote service client, completing the given completion source. */
public interface RemoteCall {
    void accept(Object client, Object completionSource);
}
