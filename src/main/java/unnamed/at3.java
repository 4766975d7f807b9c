/*
 * Thin static wrappers that expose Kotlin's StringsKt text functions to Java callers.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** Text helpers in the manner of Kotlin's strings: trimming and splitting. */
public final class at3 {

    private at3() {
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence r0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** The parts of text between the delimiters, empty parts included. */
    public static List j0(CharSequence text, String[] delimiters) {
        // false means case-sensitive matching and 0 means no limit on the number of parts.
        // Example: "a,,b" split on "," gives "a", "" and "b".
        return StringsKt.split(text, delimiters, false, 0);
    }
}
