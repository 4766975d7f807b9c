/*
 * Interface only; implementers supply all four methods, and runCall takes the call's CallOptions
 * along with the close status and trailers.
 */
package unnamed;

/**
 * The listener of a client call: the call's close status with its trailers, the response headers,
 * each response message, and the point where the call is ready to send.
 */
public interface LoadHost {
    void runCall(ErrorStatus status, CallOptions callOptions, Metadata trailers);

    void sendRequest(Metadata headers);

    void sendMessage(StreamByteReader message);

    void ensureStarted();
}
