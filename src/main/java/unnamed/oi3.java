/*
 * Subclasses supply the initialization URI; the timescale and offset are fixed at construction.
 */
package unnamed;

/**
 * The segment base of a representation: the timescale (b, ticks per second), the presentation
 * time offset in ticks (c), and the initialization URI it gives for a representation (b(...)).
 */
public abstract class oi3 {
    public final long b;
    /**
     * With a timescale of 1000, an offset of 500 ticks is half a second.
     */
    public final long c;

    public oi3(long timescale, long presentationTimeOffset) {
        this.b = timescale;
        this.c = presentationTimeOffset;
    }

    public abstract RangedUri b(Stream representation);
}
