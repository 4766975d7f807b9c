package unnamed;

/** Reads the bytes of an image header: unsigned bytes, big-endian shorts, runs of bytes, skips. */
public interface ByteReader {

    /** The next byte, unsigned. */
    short readByte() throws EndOfStreamException;

    /** The next two bytes as a big-endian unsigned short. */
    int readShort() throws EndOfStreamException;

    /** Reads up to len bytes into b; the count read. */
    int readFully(int len, byte[] b) throws EndOfStreamException;

    /** Skips up to n bytes; the count skipped. */
    long skip(long n);
}
