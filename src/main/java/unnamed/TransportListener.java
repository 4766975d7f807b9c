/*
 * Three callbacks with no results; the transport calls them and the listener only reacts.
 */
package unnamed;

/**
 * Hears of a client transport's life: whether it is in use, its shutdown with a reason, and its
 * termination (which follows shutdown).
 */
public interface TransportListener {
    void requestClose(boolean inUse);

    void shutdownWithReason(ErrorStatus status);

    void onTerminated();
}
