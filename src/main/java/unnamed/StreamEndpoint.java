/*
 * A single callback telling the endpoint that writing may continue.
 */
package unnamed;

/** The side of a stream that is told when it may write. */
public interface StreamEndpoint {
    void notifyReady();
}
