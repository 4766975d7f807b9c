/*
 * Holds three values and builds a duplicate-key error from them, pairing first with second and
 * then first with third.
 */
package unnamed;

public final class TripleEntry {
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Example: ("k", "1", "2") gives "Multiple entries with same key: k=1 and k=2".
     */
    public final IllegalArgumentException duplicateKeyException() {
        return new IllegalArgumentException(
                "Multiple entries with same key: "
                        + first
                        + "="
                        + second
                        + " and "
                        + first
                        + "="
                        + third);
    }

    public TripleEntry(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
