/*
 * position and limit index into data and bytesLeft is their difference; because reset keeps a
 * large enough array, data.length can exceed limit.
 */
package unnamed;

/** A byte buffer a sample's data is read into: its bytes, the read position and the end of the data. */
public final class ParsableBuffer {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableBuffer(int capacity) {
        this.data = new byte[capacity];
        this.limit = capacity;
    }

    public ParsableBuffer(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return this.limit - this.position;
    }

    /** Makes room for length bytes (reusing the array when it is big enough) and starts over. */
    public void reset(int length) {
        // reset(10) on a 16-byte array keeps it with limit 10; reset(32) allocates a new one and
        // drops the old bytes.
        if (this.data.length < length) {
            this.data = new byte[length];
        }
        this.position = 0;
        this.limit = length;
    }
}
