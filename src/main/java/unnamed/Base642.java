package unnamed;

/**
 * Base64 alphabets: the standard one and the URL-safe one.
 */
public abstract class Base642 {
    /**
     * 64 ASCII bytes; a 6-bit value from 0 to 63 is the index of its character.
     */
    public static final byte[] standardAlphabet;

    static {
        ByteStringFactory factory = ByteStringFactory.INSTANCE;
        // Only the standard alphabet, whose last two characters are '+' and '/', is stored.
        standardAlphabet = ByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
