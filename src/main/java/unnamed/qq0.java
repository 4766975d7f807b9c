/*
 * Immutable wrapper around one cutout value, fixed at construction.
 */
package unnamed;

/** Where a window's content was laid out around a display cutout, as insets apply it. */
public final class qq0 {
    public final nq0 cutout;

    public qq0(nq0 cutout) {
        this.cutout = cutout;
    }
}
