/*
 * Builds the standard Base64 alphabet once, at class load, as the 64 UTF-8 bytes of its characters
 * produced through okio's ByteString; index n holds the character for the 6-bit value n.
 */
package unnamed;

import okio.ByteString;

/**
 * Base64 alphabets: the standard one and the URL-safe one.
 */
public abstract class Base642 {
    public static final byte[] standardAlphabet;

    static {
        ByteString.Companion factory = ByteString.Companion;
        standardAlphabet = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
