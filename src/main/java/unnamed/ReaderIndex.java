/*
 * Each call peeks at a window without moving the input's position, scans it byte by byte for the
 * MPEG pack start code 0x000001BA, and turns the first pack past the target, or the first one
 * close enough before it, into a search result. The one buffer is reused between calls and emptied
 * by onSeekFinished.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Finds where a time lies in an MPEG program stream for the binary search of PsSeeker (its
 * TimestampSeeker): it looks
 * at up to 20000 bytes from the input's position for pack headers and compares their system
 * clock references (through the timestamp adjuster) with the target. A pack within 100 ms before
 * the target is the place; otherwise the search is told whether it went too far or not far
 * enough.
 */
public final class ReaderIndex {
    public static final int SEARCH_BYTES = 20000;
    public static final long TOLERANCE_US = 100000L;

    public final TimestampAdjuster timestampAdjuster;
    public final ParsableByteArray buffer = new ParsableByteArray();

    public ReaderIndex(TimestampAdjuster timestampAdjuster) {
        this.timestampAdjuster = timestampAdjuster;
    }

    public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException {
        long inputPosition = input.getPosition();
        // Near the end of the stream the window shrinks to what remains: with 5000 bytes left the
        // peek is 5000 bytes.
        int bytesToSearch = (int) Math.min(SEARCH_BYTES, input.getLength() - inputPosition);
        this.buffer.reset(bytesToSearch);
        // Peeking leaves the input's position where it was, so the binary search decides where
        // reading goes next.
        input.peekFully(this.buffer.getData(), 0, bytesToSearch);
        byte[] data = this.buffer.getData();
        int lastPackPosition = -1;
        long lastScrTimeUs = -9223372036854775807L;
        // The bound keeps the four-byte read of the start code inside the window.
        for (int i = 0; i + 4 <= bytesToSearch; i++) {
            if (PsDurationReader.peekIntAtPosition(i, data) != 0x1BA) {
                continue;
            }
            // The system clock reference follows directly after the four-byte start code.
            this.buffer.setPosition(i + 4);
            long scr = PsDurationReader.readScrValue(this.buffer);
            if (scr == -9223372036854775807L) {
                continue;
            }
            long scrTimeUs = this.timestampAdjuster.adjustTimestamp(scr);
            if (scrTimeUs > targetTimestamp) {
                // The very first pack is already past the target, so the target lies before this
                // window.
                if (lastScrTimeUs == -9223372036854775807L) {
                    return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(scrTimeUs, inputPosition);
                }
                // The previous pack was before the target and this one is past it, so the earlier
                // pack is where reading should start.
                return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + lastPackPosition);
            }
            // With target 5000000 and a pack at 4950000, 4950000 + 100000 exceeds the target, so
            // this pack is taken.
            if (scrTimeUs + TOLERANCE_US > targetTimestamp) {
                return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + i);
            }
            lastScrTimeUs = scrTimeUs;
            lastPackPosition = i;
        }
        if (lastScrTimeUs != -9223372036854775807L) {
            // Every pack seen was well before the target, so the search continues after the
            // window.
            return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastScrTimeUs, inputPosition + bytesToSearch);
        }
        // No usable pack in the window, so no estimate can be given.
        return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    /** Drops the search buffer once a seek is done. */
    public void onSeekFinished() {
        // Points the buffer at the shared empty array so the large search array is no longer held.
        this.buffer.reset(androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY);
    }
}
