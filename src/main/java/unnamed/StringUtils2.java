package unnamed;

/**
 * String building helpers: concatenation of a few parts, finishing a StringBuilder with a value
 * and a suffix, and the constant tables that stand for small enums.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    /** Joins two parts. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** Joins three parts, e.g. concat("(", code, ")"). */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends value and suffix to sb and returns the whole text. */
    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Appends value and suffix to sb and returns the whole text. */
    public static String appendAndBuild(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Appends value and suffix to sb and returns the whole text. */
    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Folds a string field into a data-class hash: (hash + hashCode of value) * multiplier. */
    public static int addHashCode(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /**
     * The constants of an enum of count values, as their case numbers 1..count; switch tables
     * size themselves to its length.
     */
    public static int[] enumValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
