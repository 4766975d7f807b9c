/*
 * Static helpers with no shared state. They cover fixed-order string building, null-safe equality,
 * mapping ASCII digits to Persian ones, inflating a layout, folding values into a hash, and
 * building small arrays and maps. Each result depends only on the arguments, with two exceptions:
 * inflate reads the parent's context, and appendAndBuild writes into the builder it is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

/** String building helpers, Persian digits, null-safe equality and layout inflation. */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static String concat(String first, String second) {
        // String concatenation turns a null argument into "null" rather than failing.
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix, first, separator and second in a row, e.g. a query with two ids. */
    public static String concat(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /**
     * Gives exactly what the int overload of concat gives for the same arguments.
     */
    public static String formatIndexPair(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /**
     * Works like formatIndexPair with tail added at the end: (1, 5, "[", "..", "]") gives
     * "[1..5]".
     */
    public static String formatIndexRange(int first, int second, String prefix, String separator, String tail) {
        return prefix + first + separator + second + tail;
    }

    public static boolean safeEquals(Object first, Object second) {
        // Objects.equals is true for two nulls and false when only one side is null; otherwise it
        // calls first.equals(second).
        return Objects.equals(first, second);
    }

    /** text with the ASCII digits 0-9 written as Persian digits. */
    public static String localizeDigits(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Persian digits start at code point U+06F0 and run in order, so '7' maps to that base
            // plus 7. Every other character, including digits of other scripts, is copied as it
            // is.
            sb.append(c >= '0' && c <= '9' ? (char) ('\u06f0' + (c - '0')) : c);
        }
        return sb.toString();
    }

    /** Inflates layout with parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        // Only parent's context is used. root and attachToRoot go straight to
        // LayoutInflater.inflate, so with attachToRoot true and a non-null root the returned view
        // is root, not the inflated layout.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Appends value and suffix to sb and returns the whole text. */
    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        // sb is changed in place, so the caller's builder keeps value and suffix after the call.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Folds a string field into a data-class hash: (hash + hashCode of value) * multiplier. */
    public static int addHashCode(int hash, int multiplier, String value) {
        // A null value adds 0, and int overflow wraps around. For example, hash 1 and a value
        // hashing to 2 with multiplier 31 give (1 + 2) * 31 = 93.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /**
     * The constants of an enum of count values, as their case numbers 1..count; switch tables
     * size themselves to its length.
     */
    public static int[] enumValues(int count) {
        // values[i] is i + 1, so enumValues(3) gives {1, 2, 3}, and a negative count throws
        // NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * The case index a switch over a constant's number uses: the number itself (a method number of
     * a generated message, an anchor type, a syntax).
     */
    public static int ordinalOf(int value) {
        return value;
    }

    /** The bundle keys of five fields numbered in a row: each number written in base 36. */
    public static String[] join(int first, int second, int third, int fourth, int fifth) {
        // Character.MAX_RADIX is 36, so 10 is written "a" and 36 is written "10".
        return new String[]{Integer.toString(first, Character.MAX_RADIX), Integer.toString(second, Character.MAX_RADIX),
                Integer.toString(third, Character.MAX_RADIX), Integer.toString(fourth, Character.MAX_RADIX),
                Integer.toString(fifth, Character.MAX_RADIX)};
    }

    /** A read-only view of map. */
    public static <K, V> java.util.Map<K, V> unmodifiableMap(java.util.Map<K, V> map) {
        // Writes through the view throw UnsupportedOperationException, while later changes made to
        // map itself show through it.
        return java.util.Collections.unmodifiableMap(map);
    }

    /** A new map holding the one pair key to value. */
    public static java.util.HashMap mapOf(Object key, Object value) {
        // The raw HashMap accepts any key and value types, null included.
        java.util.HashMap map = new java.util.HashMap();
        map.put(key, value);
        return map;
    }

    /** The ordinal of an iterator state numbered from 1 (ready, not ready, done, failed). */
    public static int stateCode(int state) {
        // Subtracting 1 turns the 1-based number into a 0-based ordinal: 1 gives 0 and 4 gives 3.
        return state - 1;
    }
}
