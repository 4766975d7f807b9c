/*
 * Every query is answered from values fixed at construction, so the answers never change.
 */
package unnamed;

/** The seek map of a stream that cannot be seeked: its known duration, seeking to the start. */
public final class FixedDuration implements ai3 {
    public final long durationUs;
    public final zh3 startPoints;

    public FixedDuration(long durationUs) {
        this(durationUs, 0L);
    }

    public FixedDuration(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        // Built once, so e returns one shared object. A zero start reuses ci3.START, and any other
        // start builds a ci3 from 0 and that position.
        this.startPoints = new zh3(startPosition == 0L ? ci3.START : new ci3(0L, startPosition));
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public long g() {
        return this.durationUs;
    }

    /**
     * timeUs is not read, so a request for 5000000 and one for 0 get the same points.
     */
    @Override
    public zh3 e(long timeUs) {
        return this.startPoints;
    }

    @Override
    public boolean c() {
        return false;
    }
}
