/*
 * Input stream wrapper that caps how many bytes can be read or skipped after mark. mark stores its
 * readLimit as the remaining allowance, and every read and skip lowers it by the amount consumed.
 * reset lifts the cap again. Integer.MIN_VALUE in limit means there is no cap.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.io.IOException;

public final class LimitedInputStream2 extends FilterInputStream {
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream2(InputStream source) {
        super(source);
    }

    public final long clampToLimit(long requested) {
        int limit = this.limit;
        // A spent allowance reports end of stream as -1; otherwise a request is cut to the
        // remaining allowance. After mark(10), read(buffer, 0, 64) asks the source for 10 bytes,
        // and once those are consumed further reads return -1 until reset.
        if (limit == 0) {
            return -1L;
        }
        if (limit != Integer.MIN_VALUE && requested > (long) limit) {
            return (long) limit;
        }
        return requested;
    }

    public final void reduceLimit(long consumed) {
        int limit = this.limit;
        // A -1 from the source means end of stream, so it leaves the allowance as it was.
        if (limit != Integer.MIN_VALUE && consumed != -1L) {
            this.limit = (int) ((long) limit - consumed);
        }

    }

    @Override
    public final int available() throws IOException {
        int limit = this.limit;
        if (limit == Integer.MIN_VALUE) {
            return super.available();
        }
        // When a cap is set, this never reports more than the allowance.
        return Math.min(limit, super.available());
    }

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.limit = readLimit;
    }

    @Override
    public final int read() throws IOException {
        if (this.clampToLimit(1L) == -1L) {
            return -1;
        } else {
            int value = super.read();
            this.reduceLimit(1L);
            return value;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        int allowed = (int) this.clampToLimit((long) count);
        if (allowed == -1) {
            return -1;
        } else {
            int read = super.read(buffer, offset, allowed);
            this.reduceLimit((long) read);
            return read;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long count) throws IOException {
        count = this.clampToLimit(count);
        long skipped;
        // A spent allowance skips nothing and returns 0, not -1.
        if (count == -1L) {
            skipped = 0L;
        } else {
            skipped = super.skip(count);
            this.reduceLimit(skipped);
        }

        return skipped;
    }
}
