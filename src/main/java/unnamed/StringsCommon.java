package unnamed;

import kotlin.text.StringsKt;

/** Number parsing of strings, as Kotlin's toDoubleOrNull: null when the text is not a valid number. */
public abstract class StringsCommon {

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    public static Double parseDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
