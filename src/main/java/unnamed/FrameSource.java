/*
 * Reads bytes from an okio Source through a read-ahead Buffer. Every read first tops the buffer up
 * via require, then takes from it. I/O failures become unchecked exceptions.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;

import okio.Buffer;
import okio.ByteString;
import okio.Source;

/**
 * Buffered reading from a source: buffer holds what has been read ahead; require reads until it
 * holds at least a byte count. An end of input or read failure is thrown unchecked.
 */
public final class FrameSource {
    public final Source source;
    public final Buffer buffer = new Buffer();

    public FrameSource(Source source) {
        this.source = source;
    }

    public void require(long byteCount) {
        try {
            // Reads in chunks of up to 8192 bytes until enough is held. A read of -1 means the
            // source ended short. For example, asking for 10 bytes when 6 remain throws
            // EOFException.
            while (this.buffer.size() < byteCount) {
                if (this.source.read(this.buffer, 8192L) == -1L) {
                    throw new EOFException();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public byte readByte() {
        require(1L);
        try {
            return this.buffer.readByte();
        } catch (EOFException e) {
            throw new UncheckedIOException(e);
        }
    }

    public byte[] readByteArray(long byteCount) {
        require(byteCount);
        try {
            return this.buffer.readByteArray(byteCount);
        } catch (EOFException e) {
            throw new UncheckedIOException(e);
        }
    }

    public ByteString readByteString(long byteCount) {
        require(byteCount);
        try {
            return this.buffer.readByteString(byteCount);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
