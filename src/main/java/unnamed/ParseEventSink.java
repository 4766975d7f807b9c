/*
 * Receives parsing work: a read from an ExtractorInput that may fail several ways, plus startBlock
 * and reset.
 */
package unnamed;

public interface ParseEventSink {
    boolean read(ExtractorInput input, long n) throws DataException, CorruptContentException, ParseStateException, MalformedDataException, UnsupportedDataException, ReadFailureException;
    void startBlock(int n, long n2);

    void reset(long n);
}
