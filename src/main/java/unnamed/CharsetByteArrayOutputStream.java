/*
 * Byte buffer whose toString decodes its contents with the charset held by a CharsetHolder.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class CharsetByteArrayOutputStream extends ByteArrayOutputStream {

    public final CharsetHolder charsetHolder;

    public CharsetByteArrayOutputStream(CharsetHolder charsetHolder, int size) {
        super(size);
        this.charsetHolder = charsetHolder;
    }

    @Override
    public final String toString() {
        int length = count;
        // A trailing carriage return is left out of the decoded text.
        if (length > 0 && buf[length - 1] == '\r') {
            // Only one carriage return is dropped: bytes "ab\r\r" decode to "ab\r".
            length--;
        }
        try {
            // An unsupported charset name ends in an AssertionError from throwAssertion, so the
            // null return is never reached.
            return new String(buf, 0, length, charsetHolder.charset.name());
        } catch (UnsupportedEncodingException ex) {
            ErrorReporter2.throwAssertion(ex);
            return null;
        }
    }
}
