/*
 * Keeps each argument in parallel arrays, one per type, so reading a slot means checking types at
 * that slot first and then the matching array.
 */
package unnamed;

/**
 * The arguments of a query, by 1-based slot: each slot's type (1 double, 2 long, 3 string,
 * 4 blob, 5 null) and its value in the array of that type.
 */
public final class QueryBindings {
    public final int[] types;
    public final double[] doubles;
    public final long[] longs;
    public final String[] strings;
    public final byte[][] blobs;

    /**
     * Each array gets capacity + 1 entries so slot numbers 1 to capacity index directly and index
     * 0 stays unused; a capacity of 3 gives arrays of length 4.
     */
    public QueryBindings(int capacity) {
        this.types = new int[capacity + 1];
        this.doubles = new double[capacity + 1];
        this.longs = new long[capacity + 1];
        this.strings = new String[capacity + 1];
        this.blobs = new byte[capacity + 1][];
    }
}
