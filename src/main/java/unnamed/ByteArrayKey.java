/*
 * Immutable-field key that pairs a byte array with size, offset and length, and compares by array
 * content rather than array identity, so it can serve as a hash map key.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {

    public final byte[] data;
    public final int length;
    public final int offset;
    public final int size;
    
    public ByteArrayKey(int size, int offset, int length, byte[] data) {
        this.size = size;
        // The array is stored by reference, so later writes to it change this key's equality and
        // hash.
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean equals(Object other) {
        
        if (this == other) return true;
        if ((other == null || this.getClass() != other.getClass())) return false;

        final ByteArrayKey byteArrayKey = (ByteArrayKey)other;
        // All three ints must match and Arrays.equals must find the same bytes; two separate
        // arrays holding equal bytes match, and two null arrays count as equal.
        if (this.size == byteArrayKey.size) {
            if (this.offset == byteArrayKey.offset)
                if (this.length == byteArrayKey.length)
                    if (Arrays.equals(this.data, byteArrayKey.data))
                        return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same content-based Arrays.hashCode as equals, so keys that are equal always
        // hash the same.
        int hash = this.size * 31;
        hash = hash + Arrays.hashCode(this.data);
        hash = hash * 31 + Integer.hashCode(this.offset);
        hash = hash * 31 + Integer.hashCode(this.length);
        return hash;
    }
}
