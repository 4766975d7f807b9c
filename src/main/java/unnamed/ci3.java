/*
 * Immutable pair of a time and a byte position; START is the shared point at time 0, byte 0.
 */
package unnamed;

/** A seek point: a time in microseconds and the byte position to read from for it. */
public final class ci3 {
    public static final ci3 START = new ci3(0L, 0L);

    public final long timeUs;
    public final long position;

    public ci3(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
