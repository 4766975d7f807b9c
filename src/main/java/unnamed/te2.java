/*
 * The varargs array is stored as passed, so a caller's own array stays shared.
 */
package unnamed;

/** A stream's metadata: its entries, in the order the stream gave them. */
public final class te2 {
    public final oe2[] a;

    public te2(oe2... entries) {
        this.a = entries;
    }
}
