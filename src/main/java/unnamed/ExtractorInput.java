/*
 * Defines two cursors over one stream. read, skip and their fully variants consume bytes and move
 * the read position, while peek and advancePeekPosition move only the peek position, which
 * resetPeekPosition pulls back.
 */
package unnamed;

/**
 * The bytes an extractor reads: a read position in the stream, and a peek position ahead of it
 * from which bytes can be looked at without being consumed. Reads move the read position and
 * reset the peek position to it.
 */
public interface ExtractorInput {
    /** Reads up to length bytes; the count read, or -1 at the end of the input. */
    int read(byte[] target, int offset, int length);

    /** Reads exactly length bytes; false when the input ended first and allowEndOfInput is set. */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void readFully(byte[] target, int offset, int length);

    /** Skips up to length bytes; the count skipped, or -1 at the end of the input. */
    int skip(int length);

    void skipFully(int length);

    /** Peeks up to length bytes; the count peeked, or -1 at the end of the input. */
    int peek(byte[] target, int offset, int length);

    /** Peeks exactly length bytes; false when the input ended first and allowEndOfInput is set. */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void peekFully(byte[] target, int offset, int length);

    /** Moves the peek position on by length bytes; false at the end of the input when allowed. */
    boolean advancePeekPosition(int length, boolean allowEndOfInput);

    /**
     * This form returns nothing, so it cannot report reaching the end through a false result.
     */
    void advancePeekPosition(int length);

    /** Moves the peek position back to the read position. */
    void resetPeekPosition();

    /**
     * The absolute stream offset of the peek position; it is never behind getPosition.
     */
    long getPeekPosition();

    /**
     * The absolute stream offset of the next byte a read returns.
     */
    long getPosition();

    /** The stream's length, -1 when unknown. */
    long getLength();
}
