/*
 * Returns a random 22-character URL-safe Base64 ID built from a random UUID.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class IdGenerator {
    public static final byte versionMask = Byte.parseByte("00001111", 2);

    public static final byte versionBits = Byte.parseByte("01110000", 2);

    public static String generateId() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        byte[] bytes = buffer.array();
        // Byte 0 is copied to a 17th slot before its high four bits are replaced. 17 bytes encode
        // to 23 characters, and keeping 22 keeps 132 bits: the 128 bits of bytes 0 to 15 plus the
        // high nibble of byte 16, so the original high nibble survives at the end.
        bytes[16] = bytes[0];
        // Keeps the low four bits of the first byte and sets its high four bits to 0111.
        bytes[0] = (byte) ((bytes[0] & versionMask) | versionBits);
        byte[] base64 = Base64.encode(bytes, 11); // 11 = NO_PADDING | NO_WRAP | URL_SAFE

        String base64Str = new String(base64, Charset.defaultCharset());
        return base64Str.substring(0, 22);
    }
}
