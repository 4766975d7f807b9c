/*
 * Adapts an InputStream to ByteReader, reporting end of stream as EndOfStreamException and
 * rethrowing stream errors unchecked through sneakyThrow.
 */
package unnamed;

import java.io.InputStream;

public final class StreamByteReader implements ByteReader {
    public InputStream stream;

    public StreamByteReader(InputStream stream) {
        this.stream = stream;
    }

    /**
     * Hands the stream to the caller and clears the field, after which every read or skip fails.
     */
    public InputStream detachStream() {
        InputStream tmp = this.stream;
        this.stream = null;
        return tmp;
    }

    @Override
    public short readByte() throws EndOfStreamException {
        try {
            int r = this.stream.read();
            if (r != -1) {
                return (short) r;
            }
            throw new EndOfStreamException();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public int readShort() throws EndOfStreamException {
        // Java evaluates the left operand first, so the first byte becomes the high half: bytes
        // 0x12 then 0x34 give 0x1234.
        return (readByte() << 8) | readByte();
    }

    @Override
    public int readFully(int len, byte[] b) throws EndOfStreamException {
        try {
            int total = 0;
            int r = 0;
            while (total < len && (r = this.stream.read(b, total, len - total)) != -1) {
                total += r;
            }
            // A partial read returns its count. The exception comes only when end of stream is hit
            // with nothing read, and len 0 returns 0.
            if (total != 0 || r != -1) {
                return total;
            }
            throw new EndOfStreamException();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public long skip(long n) {
        try {
            InputStream stream2 = this.stream;
            if (n < 0) {
                return 0;
            }
            long j = n;
            while (j > 0) {
                long skipped = stream2.skip(j);
                // A zero skip is ambiguous, so one byte is read to tell end of stream from a
                // stalled skip. The result is the count actually skipped, for example 4 when
                // asking for 10 from a 4-byte stream.
                if (skipped <= 0) {
                    if (stream2.read() == -1) {
                        break;
                    }
                    skipped = 1;
                }
                j -= skipped;
            }
            return n - j;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public StreamByteReader() {}

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
