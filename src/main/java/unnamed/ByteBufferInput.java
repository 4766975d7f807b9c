/*
 * Reads unsigned big-endian values and raw bytes from a ByteBuffer, and feeds bytes plus a long
 * into a MessageDigest. readUInt8, readUInt16, read and skip all move the same buffer position, so
 * each call starts where the previous one stopped. update instead rewinds the buffer to 0 and
 * writes the long's 8 bytes there, which leaves the position at 8.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferInput implements ByteReader, DigestUpdater {
    public final ByteBuffer buffer;

    /**
     * The 8-byte buffer is just big enough for the long written in update, and a fresh ByteBuffer
     * is big-endian by default.
     */
    public ByteBufferInput() {
        this.buffer = ByteBuffer.allocate(8);
    }

    @Override
    public short readUInt8() throws EndOfStreamException {
        ByteBuffer data = this.buffer;
        // With no byte left it signals end of stream rather than letting get() throw
        // BufferUnderflowException.
        if (data.remaining() < 1) {
             throw new EndOfStreamException();
        }

        // Masking with 255 turns a signed byte such as -1 (0xFF) into 255.
        return (short) (data.get() & 255);
    }

    @Override
    public int readUInt16() throws EndOfStreamException {
        // The first byte read is the high byte, so 0x12 followed by 0x34 gives 0x1234 (4660).
        int asb = readUInt8() << 8;
        return readUInt8() | asb;
    }

    @Override
    public int read(int length, byte[] bytes) {
        ByteBuffer buffer = this.buffer;
        // It copies no more than what remains, and returns -1 only when nothing is left or length
        // is 0.
        int actualLength = Math.min(length, buffer.remaining());
        if (actualLength == 0) {
            return -1;
        }
        buffer.get(bytes, 0, actualLength);
        return actualLength;
    }

    @Override
    public void update(byte[] bytes, Object data, MessageDigest messageDigest) {
        Long theData = (Long) data;
        // The bytes are digested first, then the 8 bytes of the long passed as data, which must be
        // a Long.
        messageDigest.update(bytes);
        ByteBuffer buffer = this.buffer;
        // The lock keeps the rewind, the write and the array read together while other threads use
        // the same scratch buffer.
        synchronized (buffer) {
            ((Buffer) buffer).position(0);
            byte[] putLongResult = buffer.putLong(theData.longValue()).array();
            messageDigest.update(putLongResult);
        }
    }

    @Override
    public long skip(long count) {
        ByteBuffer buffer = this.buffer;
        // It never skips past the end and reports the real amount: asking for 10 with 3 left skips
        // and returns 3.
        int smolAmount = (int) Math.min(buffer.remaining(), count);
        ((Buffer) buffer).position(buffer.position() + smolAmount);
        return (long) smolAmount;
    }

    public ByteBufferInput(ByteBuffer buffer) {
        super();
        this.buffer = buffer;
        // This sets the caller's own buffer to big-endian, so the long in update is written high
        // byte first, as with the default constructor.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

}
