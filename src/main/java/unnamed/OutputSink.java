/*
 * Both overrides go straight to the wrapped stream: the array write skips FilterOutputStream's
 * byte-by-byte loop, and close only flushes.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes writes on to a stream that stays open when the sink is closed, so a writer that closes
 * what it is given cannot close its owner's stream.
 */
public final class OutputSink extends FilterOutputStream {
    public OutputSink(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        out.flush();
    }
}
