/*
 * Wraps a stream and lets at most 1048577 bytes through. Every read, skip and available call is
 * capped by remaining, which drops by the bytes actually consumed, and reads return -1 once it
 * reaches 0. mark() saves remaining along with the wrapped stream's mark, so reset() restores
 * both.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * -1 means mark() has not been called; reset() throws while it holds.
     */
    public long markLimit = -1;
    public long remaining = 1048577L;

    public LimitedInputStream(InputStream source) {
        super(source);
    }

    @Override
    public final int available() throws IOException {
        long available = super.available();
        return (int) Math.min(available, this.remaining);
    }

    @Override
    public final synchronized void mark(int readlimit) {
        super.mark(readlimit);
        this.markLimit = this.remaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long j = this.remaining;
        if (j == 0) {
            return -1;
        }
        // Example: with remaining 10 and length 4096, at most 10 bytes are requested. After 10 are
        // read, remaining is 0 and the next call returns -1 without touching the source.
        int readCount = super.read(buffer, offset, (int) Math.min(length, j));
        // End of stream (-1) must not be subtracted from remaining.
        if (readCount != -1) {
            this.remaining -= readCount;
        }
        return readCount;
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (!super.markSupported()) {
            throw new IOException("Mark not supported");
        }
        if (this.markLimit == -1) {
            throw new IOException("Mark not set");
        }
        super.reset();
        this.remaining = this.markLimit;
    }

    @Override
    public final long skip(long n) throws IOException {
        long limitedSkip = Math.min(n, this.remaining);
        long actualSkip = super.skip(limitedSkip);
        // The count actually skipped is subtracted, which can be less than requested.
        this.remaining -= actualSkip;
        return actualSkip;
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        int result = super.read();
        if (result == -1) {
            return result;
        }
        this.remaining--;
        return result;
    }
}
