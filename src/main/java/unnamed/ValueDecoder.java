/*
 * Decodes typed values from a byte buffer. Each value is preceded by a one-byte type code: 0 a
 * double, 1 a boolean, 2 a string, 3 keyed entries, 8 a counted map, 10 a counted list and 11 a
 * date. readValue dispatches on that code and recurses through readMap and readString for nested
 * values, consuming bytes from the buffer's current position. Unknown codes yield null, and
 * containers drop null values instead of storing them.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class ValueDecoder extends AppConfig {
    public long[] counts;
    public long lastUpdated;
    public long[] indexes;

    public ValueDecoder(int i10, Object obj) {
        super(i10, obj);
    }

    /**
     * Any other code returns null without reading further bytes.
     */
    public static Serializable readValue(int i10, ParsableByteArray parsableByteArray) {
        if (i10 == 0) {
            // The eight bytes are read as a long and reinterpreted bit for bit as a double.
            return Double.valueOf(Double.longBitsToDouble(parsableByteArray.readLong()));
        }
        if (i10 == 1) {
            // Only the byte value 1 is true; 0, 2 and any other value read as false.
            return Boolean.valueOf(parsableByteArray.readUnsignedByte() == 1);
        }
        int i11 = 0;
        if (i10 == 2) {
            return readString(parsableByteArray);
        }
        if (i10 == 3) {
            HashMap hashMap = new HashMap();
            // No count is given here: each entry is a key string followed by a type byte, and type
            // 9 ends the entries. The end marker is read after a key string, so that key is
            // consumed and discarded.
            while (true) {
                String string = readString(parsableByteArray);
                int unsignedByte = parsableByteArray.readUnsignedByte();
                if (unsignedByte == 9) {
                    return hashMap;
                }
                Serializable value = readValue(unsignedByte, parsableByteArray);
                if (value != null) {
                    hashMap.put(string, value);
                }
            }
        } else if (i10 == 8) {
            return readMap(parsableByteArray);
        } else {
            if (i10 == 10) {
                // The count is a four-byte unsigned value, and exactly that many typed elements
                // follow.
                int count = parsableByteArray.readUnsignedIntToInt();
                ArrayList arrayList = new ArrayList(count);
                while (i11 < count) {
                    Serializable value2 = readValue(parsableByteArray.readUnsignedByte(), parsableByteArray);
                    if (value2 != null) {
                        arrayList.add(value2);
                    }
                    i11++;
                }
                return arrayList;
            } else if (i10 != 11) {
                return null;
            } else {
                // The double is truncated to whole milliseconds for the Date. The two bytes after
                // it are skipped unread.
                Date date = new Date((long) Double.longBitsToDouble(parsableByteArray.readLong()));
                parsableByteArray.skipBytes(2);
                return date;
            }
        }
    }

    /**
     * A four-byte unsigned count is read first, then that many key-value pairs. Each key is a
     * string and each value is a type byte plus its data.
     */
    public static HashMap readMap(ParsableByteArray parsableByteArray) {
        int count = parsableByteArray.readUnsignedIntToInt();
        HashMap hashMap = new HashMap(count);
        for (int i10 = 0; i10 < count; i10++) {
            String string = readString(parsableByteArray);
            Serializable value = readValue(parsableByteArray.readUnsignedByte(), parsableByteArray);
            if (value != null) {
                hashMap.put(string, value);
            }
        }
        return hashMap;
    }

    /**
     * A two-byte unsigned length is followed by that many bytes. For example, 00 03 61 62 63
     * yields "abc" and advances the position by five. The bytes are decoded with the platform
     * default charset.
     */
    public static String readString(ParsableByteArray parsableByteArray) {
        int length = parsableByteArray.readUnsignedShort();
        int i10 = parsableByteArray.getPosition();
        parsableByteArray.skipBytes(length);
        return new String(parsableByteArray.getData(), i10, length);
    }
}
