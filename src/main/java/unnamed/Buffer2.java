/*
 * Queues bytes in one array: putByte and putString append at start plus length, and takeBytes
 * removes from the front by moving start forward. ensure makes room before every append.
 */
package unnamed;

/** A growable byte buffer written at its end and read from its start; length is what it holds. */
public final class Buffer2 {
    private byte[] data = new byte[32];
    private int start;
    public long length;

    /**
     * Grows only when the write would pass the array's end. The new size is the larger of double
     * the old size or length plus extra, and the live bytes move to index 0. Example: a 32-byte
     * array with start 30 and length 2 needs 33 bytes for one more, so it becomes a 64-byte array
     * holding those 2 bytes at 0.
     */
    private void ensure(int extra) {
        int end = start + (int) length;
        if (end + extra > data.length) {
            byte[] grown = new byte[Math.max(data.length * 2, (int) length + extra)];
            System.arraycopy(data, start, grown, 0, (int) length);
            data = grown;
            start = 0;
        }
    }

    public void putByte(int b) {
        ensure(1);
        data[start + (int) length] = (byte) b;
        length++;
    }

    public void putString(String s) {
        byte[] bytes = s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        ensure(bytes.length);
        System.arraycopy(bytes, 0, data, start + (int) length, bytes.length);
        length += bytes.length;
    }

    /** Removes and returns the first count bytes. */
    public byte[] takeBytes(long count) {
        if (count < 0 || count > length) {
            throw new IllegalArgumentException("byteCount: " + count);
        }
        byte[] out = new byte[(int) count];
        System.arraycopy(data, start, out, 0, (int) count);
        // Taken bytes are not cleared; their space comes back only when ensure next copies into a
        // new array.
        start += (int) count;
        length -= count;
        return out;
    }
}
