/*
 * Static text helpers for blank checks, trimming, taking a prefix, zero padding, substring search
 * and splitting. Most of them work on the String form of their input and build a new result,
 * leaving the argument as it was. The methods keep no state and do not depend on each other,
 * except that contains hands its case-insensitive search to the String overload of indexOf. A null
 * text or argument fails with a NullPointerException when it is first used.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Text helpers in the manner of Kotlin's string functions. */
public final class StringUtils {

    private StringUtils() {
    }

    /** True when text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        // An empty text never enters the loop, so it counts as blank, and the first non-whitespace
        // character ends the scan early.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        // end starts at the last index, so for an empty text it is -1, both loops are skipped and
        // subSequence(0, 0) gives the empty result.
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        // The backward scan stops at start, so an all-whitespace text such as two spaces ends with
        // start 2 and end 1 and returns an empty range.
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    /** text without the leading characters that occur in chars. */
    public static String trimLeading(String text, String chars) {
        int start = 0;
        // chars is a set of characters, not a prefix: trimLeading("0012", "0") gives "12", and an
        // empty chars removes nothing.
        while (start < text.length() && chars.indexOf(text.charAt(start)) >= 0) {
            start++;
        }
        return text.substring(start);
    }

    /** The first count characters of text, or all of it when shorter. */
    public static String take(int count, String text) {
        // The check gives a clear message; without it, substring(0, -1) would throw
        // StringIndexOutOfBoundsException instead.
        if (count < 0) {
            throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
        }
        // min clamps to the text length, so take(5, "abc") gives "abc".
        return text.substring(0, Math.min(count, text.length()));
    }

    /** text padded at the start with '0' to length characters. */
    public static String padStart(int length, String text) {
        // A text already at or above length comes back unchanged and is never cut. padStart(4,
        // "7") appends three '0' characters and then "7", giving "0007".
        if (text.length() >= length) {
            return text;
        }
        StringBuilder sb = new StringBuilder(length);
        for (int i = text.length(); i < length; i++) {
            sb.append('0');
        }
        return sb.append(text).toString();
    }

    /**
     * A case-sensitive search uses String.contains. Otherwise the region-matching loop of indexOf
     * runs from index 0, and any index it finds means true.
     */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.toString().contains(other);
        }
        return indexOf(text, other.toString(), 0, true, 0) >= 0;
    }

    /** Index of ch in text from startIndex on, or -1. mask is unused. */
    public static int indexOf(CharSequence text, char ch, int startIndex, int mask) {
        // A negative startIndex is raised to 0, and String.indexOf already returns -1 when
        // startIndex is past the end.
        return text.toString().indexOf(ch, Math.max(startIndex, 0));
    }

    /** Index of other in text from startIndex on, or -1. mask is unused. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        String haystack = text.toString();
        int from = Math.max(startIndex, 0);
        if (!ignoreCase) {
            return haystack.indexOf(other, from);
        }
        // The bound stops where other would run past the end, so an other longer than the text
        // gives a negative bound and -1. An empty other matches at from whenever from is within
        // the text.
        for (int i = from; i <= haystack.length() - other.length(); i++) {
            // regionMatches with ignoreCase true compares each character after case folding, so
            // "ABC" is found in "xabc" at 1.
            if (haystack.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    /** The part of text before the first delimiter, or all of text when it has none. */
    public static String substringBefore(String text, String delimiter) {
        // An empty delimiter is found at index 0, so the result is the empty string.
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    /** Splits text at every occurrence of any delimiter (the first one matching at a position). */
    public static List<String> split(CharSequence text, String[] delimiters) {
        String s = text.toString();
        List<String> result = new ArrayList<>();
        int start = 0;
        int i = 0;
        // The loop runs up to and including s.length(), so a delimiter is tried at every position;
        // at the end startsWith fails and i only steps past the end. Empty delimiters are skipped
        // because matching one would add 0 to i and never move forward.
        while (i <= s.length()) {
            String found = null;
            // Delimiters are tried in array order and the first match wins. With {"a", "ab"}, the
            // text "xaby" splits at "a" into "x" and "by".
            for (String delimiter : delimiters) {
                if (!delimiter.isEmpty() && s.startsWith(delimiter, i)) {
                    found = delimiter;
                    break;
                }
            }
            if (found != null) {
                result.add(s.substring(start, i));
                i += found.length();
                start = i;
            } else {
                i++;
            }
        }
        // The piece after the last delimiter is always added. A text ending in a delimiter
        // therefore yields a trailing empty string, and an empty text yields one empty string.
        result.add(s.substring(start));
        return result;
    }

    /** Splits text at every delimiter character; with no characters, at runs of whitespace. */
    public static List<String> split(CharSequence text, char[] delimiters) {
        String s = text.toString();
        // With no delimiter characters this falls back to a regex split on runs of whitespace.
        // Unlike the loop below, String.split drops trailing empty strings but keeps a leading
        // one: " a b " gives "", "a", "b". The result is copied into an ArrayList so it can be
        // changed.
        if (delimiters.length == 0) {
            return new ArrayList<>(Arrays.asList(s.split("\\s+")));
        }
        List<String> result = new ArrayList<>();
        int start = 0;
        // Each delimiter character ends a piece, so delimiters next to each other yield empty
        // pieces: "a,,b" split on ',' gives "a", "", "b".
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            for (char delimiter : delimiters) {
                if (c == delimiter) {
                    result.add(s.substring(start, i));
                    start = i + 1;
                    break;
                }
            }
        }
        result.add(s.substring(start));
        return result;
    }

    /** text ending in suffix: suffix is added only when missing. */
    public static String ensureSuffix(String text, String suffix) {
        // ensureSuffix("dir", "/") gives "dir/", and calling it again on that result returns it
        // unchanged, so repeated calls are harmless.
        return text.endsWith(suffix) ? text : text + suffix;
    }
}
