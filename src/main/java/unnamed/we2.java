/*
 * Reusable sample buffer: s resets it, u grows r while keeping the bytes already written, and v
 * flips it for reading. flags is a bit set tested by g.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * A buffer an encoded sample is read into: its data (r), time (t), subsample offset (w) and flags
 * (4: end of stream). s clears it, u makes room for a sample of the given size, v readies the
 * data for reading.
 */
public final class we2 {
    public final int bufferReplacementMode;
    public ByteBuffer r;
    public long t;
    public long w;
    public int flags;

    public we2(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /** Whether the flag is set. */
    public boolean g(int flag) {
        // Every bit of flag must be set: flags 5 with flag 4 gives true, and flag 0 always gives
        // true.
        return (this.flags & flag) == flag;
    }

    public void s() {
        this.flags = 0;
        if (this.r != null) {
            this.r.clear();
        }
        this.w = 0L;
    }

    public void u(int length) {
        ByteBuffer data = this.r;
        // The first use allocates exactly length bytes; the replacement mode is not consulted
        // here.
        if (data == null) {
            this.r = ByteBuffer.allocate(length);
            return;
        }
        int position = data.position();
        // Room is counted from the current position: position 100 and length 50 need a capacity of
        // 150.
        int required = position + length;
        if (data.capacity() >= required) {
            return;
        }
        ByteBuffer bigger = ByteBuffer.allocate(required);
        // Keeps the byte order, so multi-byte values read the same after growth.
        bigger.order(data.order());
        if (position > 0) {
            // flip and put copy bytes 0 to position into the new buffer and leave its position
            // there, so writing continues after the kept data.
            data.flip();
            bigger.put(data);
        }
        this.r = bigger;
    }

    public void v() {
        if (this.r != null) {
            // flip sets the limit to the written length and the position to 0, ready for reading.
            this.r.flip();
        }
    }
}
