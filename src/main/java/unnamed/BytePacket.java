/*
 * An immutable pair of a byte array and a name, both stored as given; the name may be null.
 */
package unnamed;

/**
 * Bytes to encode, with an optional name for them.
 */
public final class BytePacket {
    public final byte[] data;
    public final String name;

    public BytePacket(byte[] data, String name) {
        this.data = data;
        this.name = name;
    }
}
