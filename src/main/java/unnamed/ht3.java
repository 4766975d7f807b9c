/*
 * Static wrappers that pass text to the Kotlin helpers and return their boxed result.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Number parsing in the manner of Kotlin's strings: null instead of an exception. */
public final class ht3 {

    private ht3() {
    }

    /** The decimal int the text holds, or null when it holds none. */
    public static Integer Q(String text) {
        // For example, "42" gives 42, while "4.2", "" or a value beyond int range gives null.
        return StringsKt.toIntOrNull(text);
    }

    /** The decimal long the text holds, or null when it holds none. */
    public static Long R(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
