/*
 * Mutable timestamp holder: the no-argument constructor starts it at Long.MIN_VALUE, while the int
 * constructor ignores its argument and leaves it at 0.
 */
package unnamed;

public final class TimestampHolder {
    public long timestamp;

    public TimestampHolder() {
        timestamp = Long.MIN_VALUE;
    }

    public TimestampHolder(int marker) {}
}
