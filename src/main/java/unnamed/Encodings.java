/*
 * DEFAULT_CHARSET is the same instance as UTF_8, so even comparing the two by identity treats them
 * as one charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The character sets the code names: UTF-8, which is also the default one. */
public final class Encodings {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    public static final Charset DEFAULT_CHARSET = UTF_8;

    private Encodings() {
    }
}
