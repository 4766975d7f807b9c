package unnamed;

/** Hash helpers for value classes. */
public final class HashUtils {

    private HashUtils() {
    }

    /** Folds a float field into a data-class hash: (hash + its bits) * multiplier. */
    public static int combine(int hash, float value, int multiplier) {
        return (hash + Float.floatToIntBits(value)) * multiplier;
    }

    /** Hash of a long, as Long.hashCode. */
    public static int hash(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
