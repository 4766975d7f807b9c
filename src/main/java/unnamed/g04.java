/*
 * Holds both longs exactly as given; the constructor checks no order between them.
 */
package unnamed;

/**
 * A time window: its start (a) and end (b) in milliseconds.
 */
public final class g04 {
    public final long a;
    public final long b;

    public g04(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
