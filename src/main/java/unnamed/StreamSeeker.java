/*
 * A seek is driven by calling getDurationUs repeatedly until it gives a negative position, while
 * onSeek begins a new target.
 */
package unnamed;

/** Seeks within a stream: reads towards the target, gives the seek map, starts a seek. */
public interface StreamSeeker {
    /** The position to read next, or a negative value when reading is done. */
    long getDurationUs(a11 input);

    ai3 getClock();

    void onSeek(long position);
}
