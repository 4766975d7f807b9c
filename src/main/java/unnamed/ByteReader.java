/*
 * Describes a source of image-header bytes read as bytes, shorts, bulk reads and skips. Each read
 * is declared to throw EndOfStreamException. Every read method has a default in terms of its twin,
 * so an implementation chooses which set of three to override.
 */
package unnamed;

/** Reads the bytes of an image header: unsigned bytes, big-endian shorts, runs of bytes, skips. */
public interface ByteReader {

    /** The next byte, unsigned. */
    default short readByte() throws EndOfStreamException {
        return readUInt8();
    }

    /** The next two bytes as a big-endian unsigned short. */
    default int readShort() throws EndOfStreamException {
        return readUInt16();
    }

    /** Reads up to len bytes into b; the count read. */
    default int readFully(int len, byte[] b) throws EndOfStreamException {
        return read(len, b);
    }

    /** Skips up to n bytes; the count skipped. */
    long skip(long n);

    /*
     * Readers implement either readByte, readShort and readFully or readUInt8, readUInt16 and
     * read; each set is given by the other.
     */

    /** Same as readByte. */
    default short readUInt8() throws EndOfStreamException {
        // The defaults pair readByte with readUInt8, readShort with readUInt16 and readFully with
        // read. Overriding neither member of a pair leaves the two calling each other until
        // StackOverflowError.
        return readByte();
    }

    /** Same as readShort. */
    default int readUInt16() throws EndOfStreamException {
        return readShort();
    }

    /** Same as readFully. */
    default int read(int len, byte[] b) throws EndOfStreamException {
        return readFully(len, b);
    }
}
