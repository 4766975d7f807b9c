/*
 * Rewinds a stream for another read and releases it when finished.
 */
package unnamed;

/** Gives a stream back from its start for another read, and frees it when done. */
public interface StreamRewinder {
    Object rewindAndGet();

    void cleanup();
}
