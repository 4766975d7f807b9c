/*
 * Base of the builder chain that sg4 through wg4 extend; it keeps the insets it was given and
 * returns them unchanged.
 */
package unnamed;

/**
 * Builds window insets before API 29, where insets can't be built: b gives the insets the builder
 * started from (none for a new builder) and d, which sets the insets of a type, does nothing.
 */
public class rg4 {
    public final lh4 a;

    public rg4() {
        // A new builder wraps an lh4 constructed from null.
        this(new lh4(null));
    }

    public rg4(lh4 insets) {
        this.a = insets;
    }

    /** The built insets. */
    public lh4 b() {
        return this.a;
    }

    /** Sets the insets of one type (a bit of the insets type mask). */
    public void d(int type, dt1 insets) {
    }
}
