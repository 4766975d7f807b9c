/*
 * Serves a MediaDataSource from a ByteBuffer by moving the buffer's position to each requested
 * offset. The buffer's limit is the reported size, and close does nothing.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/** Media data read from a byte buffer. */
public final class ByteBufferMediaSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        // Reading at or past the limit returns -1, which MediaDataSource reads as end of data.
        if (position >= this.buffer.limit()) {
            return -1;
        }
        this.buffer.position((int) position);
        // Near the end fewer bytes come back: with limit 100, position 90 and size 32, the count
        // is 10.
        int count = Math.min(size, this.buffer.remaining());
        this.buffer.get(out, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return this.buffer.limit();
    }

    @Override
    public void close() {
    }
}
