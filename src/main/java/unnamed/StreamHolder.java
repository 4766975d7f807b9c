/*
 * Immutable holder of one listener, typed as Object.
 */
package unnamed;

/** Holds the listener of a stream that becomes ready. */
public final class StreamHolder {
    public final Object listener;

    public StreamHolder(Object listener) {
        this.listener = listener;
    }
}
