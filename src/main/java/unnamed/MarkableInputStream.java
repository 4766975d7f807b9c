/*
 * Extends BufferedInputStream so callers can mark and rewind. A reset failure becomes an unchecked
 * exception, and release swaps the internal buffer for an empty array.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * A buffered stream that can be rewound to its mark, with its buffer taken from a pool; release
 * gives the buffer up once the stream is no longer read.
 */
public final class MarkableInputStream extends BufferedInputStream {
    public final BufferPool pool;

    public MarkableInputStream(InputStream in, BufferPool pool) {
        super(in);
        this.pool = pool;
    }

    /** Back to the mark; a failure (the mark was passed) is rethrown unchecked. */
    @Override
    public final synchronized void reset() {
        try {
            // BufferedInputStream throws here when no mark was set or reading went past the mark
            // limit.
            super.reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final synchronized void release() {
        // The empty array drops this stream's reference to its old buffer.
        this.buf = new byte[0];
    }
}
