package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.EOFException;
import java.io.IOException;

/** Header of an Ogg page. */
public final class OggPageHeader {
    public int headerType,
    /**
     * Number of segments in the page.
     */
    pageSegmentCount,
    /**
     * Byte length of the header including the segment table.
     */
    headerLength,
    /**
     * Byte length of the payload data.
     */
    payloadLength;
    /**
     * Sizes of the page segments.
     */
    public final int[] segmentSizes = new int[255];
    public long granulePosition;
    public final ParsableByteArray scratch;

    public OggPageHeader() {
        // 255 bytes covers the 27-byte fixed header and the largest segment table, since the
        // segment count is one unsigned byte.
        scratch = new ParsableByteArray(255);
    }

    /**
     * Advances the input to the next "OggS" capture pattern, stopping before
     * {@code startPosition} unless it is -1.
     *
     * @return whether a page start was found
     */
    public final boolean skipToPage(ExtractorInput in, long startPosition) throws IOException {
        // Requires no outstanding peek; the search only peeks until the pattern is found.
        ViewUtils.checkArgument(in.getPosition() == in.getPeekPosition());
        ParsableByteArray scratch = this.scratch;
        scratch.reset(4);
        // The position+4 check keeps each 4-byte peek before startPosition; -1 means no limit.
        while (startPosition == -1L || in.getPosition() + 4L < startPosition) {
            boolean peeked = false;
            try {
                peeked = in.peekFully(scratch.getData(), 0, 4, true);
            } catch (EOFException e) {
            }
            if (!peeked) {
                break;
            }
            scratch.setPosition(0);
            // "OggS"
            if (scratch.readUnsignedInt() == 1332176723L) {
                in.resetPeekPosition();
                return true;
            }
            // The search advances one byte at a time, so a pattern at any offset is found.
            in.resetPeekPosition();
            in.skipFully(1);
        }
        // Skip the rest of the data up to the limit or the end of input.
        while ((startPosition == -1L || in.getPosition() < startPosition) && in.skip(1) != -1) {
        }
        return false;
    }

    /**
     * Peeks a page header and its segment table.
     *
     * @return whether a valid header was read
     */
    public final boolean populate(ExtractorInput input, boolean quiet) throws IOException {
        // Fields are cleared first, so a false return leaves them zero. With quiet, end of input
        // or an unsupported revision gives false instead of throwing.
        headerType = 0;
        granulePosition = 0L;
        pageSegmentCount = 0;
        headerLength = 0;
        payloadLength = 0;
        ParsableByteArray scratch = this.scratch;
        scratch.reset(27);

        boolean peeked;
        try {
            peeked = input.peekFully(scratch.getData(), 0, 27, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
            peeked = false;
        }
        if (peeked && scratch.readUnsignedInt() == 1332176723L) {
            if (scratch.readUnsignedByte() != 0) {
                if (!quiet) {
                    throw DataException.malformed("unsupported bit stream revision");
                }
            } else {
                headerType = scratch.readUnsignedByte();
                granulePosition = scratch.readLittleEndianLong();
                // Skips the stream serial number, page sequence number and checksum.
                scratch.readLittleEndianUnsignedInt();
                scratch.readLittleEndianUnsignedInt();
                scratch.readLittleEndianUnsignedInt();
                int segmentCount = scratch.readUnsignedByte();
                pageSegmentCount = segmentCount;
                // For example, 3 segments give a 30-byte header, and sizes 255, 255 and 10 give a
                // payloadLength of 520.
                headerLength = segmentCount + 27;
                scratch.reset(segmentCount);
                boolean peekedSegments;
                try {
                    // Everything is peeked, so the read position doesn't move.
                    peekedSegments = input.peekFully(scratch.getData(), 0, pageSegmentCount, quiet);
                } catch (EOFException e) {
                    if (!quiet) {
                        throw e;
                    }
                    peekedSegments = false;
                }
                if (peekedSegments) {
                    for (int i = 0; i < pageSegmentCount; i++) {
                        int segmentSize = scratch.readUnsignedByte();
                        segmentSizes[i] = segmentSize;
                        payloadLength += segmentSize;
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
