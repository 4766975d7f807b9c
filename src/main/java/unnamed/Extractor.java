/*
 * A contract for a container reader. read is called repeatedly, and its return value steers the
 * caller: keep reading, seek the input first, or stop.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/** Reads one media container format from an ExtractorInput into an ExtractorOutput. */
public interface Extractor {
    /** Whether the input looks like this extractor's format; the input is only peeked. */
    boolean sniff(ExtractorInput input) throws IOException;

    /**
     * Gives the extractor the ExtractorOutput that it reports tracks and the seek map to.
     */
    void init(ExtractorOutput output);

    /**
     * Reads some of the input: 0 to be called again, 1 when the caller must seek to
     * holder.timestamp first, -1 at the end of the input.
     */
    int read(ExtractorInput input, TimestampHolder holder) throws IOException;

    /** The next read starts at position, for media time timeUs. */
    void seek(long position, long timeUs);

    void release();

    /** Why the last sniff did not match, for the error listing every candidate. */
    List getSniffFailureDetails();

    /** The extractor doing the work, when this one wraps another. */
    Extractor getUnderlyingImplementation();
}
