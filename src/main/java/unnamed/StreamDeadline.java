/*
 * Holds a deadline in nanoTime units and checks it.
 */
package unnamed;

/** The time by which a call must be done. */
public class StreamDeadline {
    /** The deadline on the System.nanoTime() clock. */
    public long deadlineNanos;

    /** Whether the deadline has been reached. */
    public boolean isExpired() {
        // Subtracting before comparing keeps the check correct when nanoTime values wrap around.
        return System.nanoTime() - this.deadlineNanos >= 0;
    }
}
