/*
 * Reads, skips and peeks bytes of a source while keeping track of the stream position. Reads and
 * skips take bytes from the start of the peek buffer first, and they go to the source only when
 * that buffer is empty. Peeks fill the buffer at peekOffset, so a later read returns the same
 * bytes without asking the source again. position moves only through commitBytesRead, so peeking
 * never moves it, and resetPeekPosition brings the peek position back to the read position. Source
 * failures come out as the IOException, thrown unchecked, or as an EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * An ExtractorInput over a source, starting at position of a stream of the given length (-1 when
 * unknown). Peeked bytes are kept in a buffer, so reading them later does not go to the source
 * again: peekOffset is how far the peek position is ahead of the read position.
 */
public final class DefaultExtractorInput implements ExtractorInput {
    public final ReadableSource source;
    public final long length;
    public long position;
    /**
     * Starts at 64 KiB and grows in ensureSpaceForPeek. Only indexes 0 to peekLength hold data.
     */
    public byte[] peekBuffer = new byte[65536];
    /**
     * The peek position counted from position. getPeekPosition adds the two, so position 100 and
     * peekOffset 8 give 108.
     */
    public int peekOffset;
    /** How many bytes of peekBuffer hold data not yet read. */
    public int peekLength;
    private final byte[] scratch = new byte[4096];

    public DefaultExtractorInput(ReadableSource source, long position, long length) {
        this.source = source;
        this.position = position;
        this.length = length;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        // Takes from the peek buffer when it holds anything, otherwise makes a single read from
        // the source. A -1 at end of input is returned as is, and commitBytesRead leaves position
        // unchanged for it.
        int read = readFromPeekBuffer(target, offset, length);
        if (read == 0) {
            read = readFromSource(target, offset, length, 0, true);
        }
        commitBytesRead(read);
        return read;
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        int read = readFromPeekBuffer(target, offset, length);
        // readFromSource returns the running total, so read counts every byte copied so far. It is
        // -1 only when the input ends before any byte was read and that is allowed.
        while (read < length && read != -1) {
            read = readFromSource(target, offset, length, read, allowEndOfInput);
        }
        commitBytesRead(read);
        // False only when the input ended before the first byte. Input that ends after some bytes
        // were read throws EOFException instead.
        return read != -1;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        readFully(target, offset, length, false);
    }

    @Override
    public int skip(int length) {
        int skipped = skipFromPeekBuffer(length);
        if (skipped == 0) {
            skipped = readFromSource(this.scratch, 0, Math.min(length, this.scratch.length), 0, true);
        }
        commitBytesRead(skipped);
        return skipped;
    }

    @Override
    public void skipFully(int length) {
        int skipped = skipFromPeekBuffer(length);
        while (skipped < length && skipped != -1) {
            skipped = readFromSource(this.scratch, -skipped, Math.min(length, skipped + this.scratch.length), skipped, false);
        }
        commitBytesRead(skipped);
    }

    @Override
    public int peek(byte[] target, int offset, int length) {
        ensureSpaceForPeek(length);
        int peekAvailable = this.peekLength - this.peekOffset;
        int bytesPeeked;
        // When nothing is buffered past the peek position, a single source read fills the buffer
        // at peekOffset. Otherwise only bytes already buffered are returned, at most length of
        // them.
        if (peekAvailable == 0) {
            bytesPeeked = readFromSource(this.peekBuffer, this.peekOffset, length, 0, true);
            if (bytesPeeked == -1) {
                return -1;
            }
            this.peekLength += bytesPeeked;
        } else {
            bytesPeeked = Math.min(length, peekAvailable);
        }
        System.arraycopy(this.peekBuffer, this.peekOffset, target, offset, bytesPeeked);
        this.peekOffset += bytesPeeked;
        return bytesPeeked;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        // advancePeekPosition leaves the wanted bytes just before the new peekOffset, so they are
        // copied from peekOffset - length.
        System.arraycopy(this.peekBuffer, this.peekOffset - length, target, offset, length);
        return true;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
        peekFully(target, offset, length, false);
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        ensureSpaceForPeek(length);
        int bytesPeeked = this.peekLength - this.peekOffset;
        // bytesPeeked counts the bytes buffered past peekOffset. readFromSource tops this up to
        // length, and peekLength is set to match after each pass.
        while (bytesPeeked < length) {
            bytesPeeked = readFromSource(this.peekBuffer, this.peekOffset, length, bytesPeeked, allowEndOfInput);
            if (bytesPeeked == -1) {
                return false;
            }
            this.peekLength = this.peekOffset + bytesPeeked;
        }
        // The peek position moves only once all length bytes are buffered. On -1 it stays where it
        // was.
        this.peekOffset += length;
        return true;
    }

    @Override
    public void advancePeekPosition(int length) {
        advancePeekPosition(length, false);
    }

    @Override
    public void resetPeekPosition() {
        // Rewinding to 0 lets the buffered bytes be peeked again from the read position.
        this.peekOffset = 0;
    }

    @Override
    public long getPeekPosition() {
        return this.position + this.peekOffset;
    }

    @Override
    public long getPosition() {
        return this.position;
    }

    @Override
    public long getLength() {
        return this.length;
    }

    private void ensureSpaceForPeek(int length) {
        int required = this.peekOffset + length;
        if (required > this.peekBuffer.length) {
            // Grows to the larger of required + 64 KiB and double the current size. For example, a
            // 65536-byte buffer with required 70000 becomes 135536 bytes.
            this.peekBuffer = Arrays.copyOf(this.peekBuffer, Math.max(required + 65536, this.peekBuffer.length * 2));
        }
    }

    /** Moves up to length already peeked bytes into target; the count moved. */
    private int readFromPeekBuffer(byte[] target, int offset, int length) {
        if (this.peekLength == 0) {
            return 0;
        }
        int read = Math.min(this.peekLength, length);
        // Copies from index 0, which holds the bytes at the read position. updatePeekBuffer then
        // shifts the rest down.
        System.arraycopy(this.peekBuffer, 0, target, offset, read);
        updatePeekBuffer(read);
        return read;
    }

    private int skipFromPeekBuffer(int length) {
        int skipped = Math.min(this.peekLength, length);
        updatePeekBuffer(skipped);
        return skipped;
    }

    /** Drops the first consumed bytes of the peek buffer. */
    private void updatePeekBuffer(int consumed) {
        this.peekLength -= consumed;
        // Any peek progress is dropped after a read or a skip.
        this.peekOffset = 0;
        // Moves the bytes not yet read to the start of the buffer, so index 0 stays at the read
        // position.
        System.arraycopy(this.peekBuffer, consumed, this.peekBuffer, 0, this.peekLength);
    }

    /**
     * Reads from the source into target[offset + done ..] until length bytes are there in all:
     * the new total, or -1 when the input ends first (and that is allowed while nothing is read).
     */
    private int readFromSource(byte[] target, int offset, int length, int done, boolean allowEndOfInput) {
        int wanted = length - done;
        // A new array sized to the missing count is filled from the source and then copied into
        // target.
        byte[] chunk = new byte[wanted];
        int read;
        try {
            read = this.source.readFully(wanted, chunk);
        } catch (IOException e) {
            // rethrow lets the checked IOException leave methods that declare none.
            throw DefaultExtractorInput.<RuntimeException>rethrow(e);
        }
        // A read of zero or fewer bytes counts as end of input. It gives -1 only when nothing was
        // read yet and end of input is allowed, and EOFException otherwise.
        if (read <= 0) {
            if (done == 0 && allowEndOfInput) {
                return -1;
            }
            throw DefaultExtractorInput.<RuntimeException>rethrow(new EOFException());
        }
        System.arraycopy(chunk, 0, target, offset + done, read);
        return done + read;
    }

    private void commitBytesRead(int bytesRead) {
        if (bytesRead != -1) {
            this.position += bytesRead;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
