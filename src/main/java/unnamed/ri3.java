/*
 * Immutable pair of parallel lookup arrays, stored as passed, so later changes the caller makes to
 * them show through.
 */
package unnamed;

/**
 * A scale that maps positions through a table: n holds the source entries and o, in ascending
 * order, the positions they map to.
 */
public final class ri3 {
    public final int[] n;
    public final int[] o;

    public ri3(int[] n, int[] o) {
        this.n = n;
        this.o = o;
    }
}
