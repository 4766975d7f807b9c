/*
 * A reused buffer for encoded samples: reset clears it, ensureSpaceFor grows data through allocate
 * as far as the replacement mode allows, and hasFlag tests flag bits.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A buffer of encoded input for a decoder: its data, its time in microseconds and its flags (1 key
 * frame, 4 end of stream, 268435456 first sample, 1073741824 encrypted). The replacement mode says
 * how the data grows: 0 not at all, 1 on the heap, 2 as a direct buffer.
 */
public class DecoderInputBuffer {
    public final int bufferReplacementMode;
    public int flags;
    public ByteBuffer data;
    public long timeUs;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /** Clears the flags and empties the data for reuse. */
    public void reset() {
        this.flags = 0;
        if (this.data != null) {
            // clear resets position and limit but keeps the bytes and the capacity.
            this.data.clear();
        }
    }

    public final boolean hasFlag(int flag) {
        // Every bit of flag must be set: with flags 5, hasFlag(4) and hasFlag(5) are true and
        // hasFlag(2) is false.
        return (this.flags & flag) == flag;
    }

    /** Makes room for length more bytes after the data's position, keeping what is written. */
    public void ensureSpaceFor(int length) {
        ByteBuffer current = this.data;
        if (current == null) {
            this.data = allocate(length);
            return;
        }
        int position = current.position();
        int required = position + length;
        if (current.capacity() >= required) {
            // A buffer that already fits still has its limit lifted to capacity, since an earlier
            // flip may have lowered it below the needed end.
            current.limit(current.capacity());
            return;
        }
        // Grows to exactly position + length: capacity 10, position 8 and length 5 give 13, with
        // the 8 written bytes copied and position left at 8.
        ByteBuffer grown = allocate(required);
        // Keeps the old byte order, overriding the native order that a direct allocation sets.
        grown.order(current.order());
        if (position > 0) {
            current.flip();
            grown.put(current);
        }
        this.data = grown;
    }

    private ByteBuffer allocate(int size) {
        if (this.bufferReplacementMode == 1) {
            return ByteBuffer.allocate(size);
        }
        if (this.bufferReplacementMode == 2) {
            return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        }
        int capacity = this.data == null ? 0 : this.data.capacity();
        // Mode 0 never grows, so asking for more than fits throws, naming the current capacity and
        // the needed size.
        throw new IllegalStateException("Buffer too small (" + capacity + " < " + size + ")");
    }
}
