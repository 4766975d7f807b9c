/*
 * Adapts media3's BinarySearchSeeker to this program's ReaderIndex and ExtractorInput types. The
 * constructor wraps the index as the timestamp seeker and keeps the resulting SeekMap; startSeek
 * sets a target, and repeated read calls drive handlePendingSeek until it reports the position
 * found. startSeek sets pendingSeek from isSeeking, and read clears it once the base class stops
 * seeking.
 */
package unnamed;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;

import java.io.IOException;

/**
 * Seeks in an MPEG program stream by binary search over its bytes (media3's BinarySearchSeeker),
 * with ReaderIndex telling where a time lies. seekMap is what the extractor hands its output;
 * pendingSeek holds the target of a seek still in progress, which read carries on.
 */
public final class PsSeeker extends BinarySearchSeeker {
    public final SeekMap seekMap;
    public Long pendingSeek;

    public PsSeeker(SeekTimestampConverter converter, final ReaderIndex index, long durationUs, long floorTimePosition,
            long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        // The anonymous seeker only forwards to index, so ReaderIndex decides how a timestamp is
        // found and what happens when a seek ends. The ceiling time handed on is durationUs + 1,
        // and the ceiling byte is ceilingBytePosition.
        super(converter, new TimestampSeeker() {
            @Override
            public TimestampSearchResult searchForTimestamp(androidx.media3.extractor.ExtractorInput input, long targetTimestamp) throws IOException {
                return index.searchForTimestamp(input, targetTimestamp);
            }

            @Override
            public void onSeekFinished() {
                index.onSeekFinished();
            }
        }, durationUs, floorTimePosition, durationUs + 1, floorBytePosition, ceilingBytePosition,
                approxBytesPerFrame, minimumSearchRange);
        // Read once, after the base class is built, and kept in a final field.
        this.seekMap = getSeekMap();
    }

    /** Starts a seek to timeUs; the next reads carry it out. */
    public void startSeek(long timeUs) {
        setSeekTargetUs(timeUs);
        // Set from isSeeking after the target is set, so pendingSeek never holds a target the base
        // class is not seeking.
        this.pendingSeek = isSeeking() ? Long.valueOf(timeUs) : null;
    }

    /**
     * One step of the pending seek: 1 with holder.timestamp set when the input must move there
     * first, 0 to be called again. The seek ends once its position is found.
     */
    public int read(final ExtractorInput input, TimestampHolder holder) throws DataException {
        // A fresh holder per call; handlePendingSeek fills it only when it asks the caller to move
        // the input.
        PositionHolder position = new PositionHolder();
        int result;
        try {
            // Each method of media3's ExtractorInput forwards to the program's input, so the base
            // class reads through it.
            result = handlePendingSeek(new androidx.media3.extractor.ExtractorInput() {
            @Override
            public int read(byte[] target, int offset, int length) {
                return input.read(target, offset, length);
            }

            @Override
            public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
                return input.readFully(target, offset, length, allowEndOfInput);
            }

            @Override
            public void readFully(byte[] target, int offset, int length) {
                input.readFully(target, offset, length);
            }

            @Override
            public int skip(int length) {
                return input.skip(length);
            }

            @Override
            public boolean skipFully(int length, boolean allowEndOfInput) {
                input.skipFully(length);
                return true;
            }

            @Override
            public void skipFully(int length) {
                input.skipFully(length);
            }

            @Override
            public int peek(byte[] target, int offset, int length) {
                return input.peek(target, offset, length);
            }

            @Override
            public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
                return input.peekFully(target, offset, length, allowEndOfInput);
            }

            @Override
            public void peekFully(byte[] target, int offset, int length) {
                input.peekFully(target, offset, length);
            }

            @Override
            public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
                return input.advancePeekPosition(length, allowEndOfInput);
            }

            @Override
            public void advancePeekPosition(int length) {
                input.advancePeekPosition(length);
            }

            @Override
            public void resetPeekPosition() {
                input.resetPeekPosition();
            }

            @Override
            public long getPeekPosition() {
                return input.getPeekPosition();
            }

            @Override
            public long getPosition() {
                return input.getPosition();
            }

            @Override
            public long getLength() {
                return input.getLength();
            }

            // Rethrows e at once; no retry position is recorded.
            @Override
            public <E extends Throwable> void setRetryPosition(long retryPosition, E e) throws E {
                throw e;
            }
        }, position);
        } catch (IOException e) {
            // An IOException from the search leaves as DataException, carrying its message and the
            // original as cause.
            throw new DataException(e.getMessage(), e, false, 1);
        }
        // 1 is Extractor.RESULT_SEEK: the byte offset to move to goes into holder.timestamp for
        // the caller.
        if (result == 1) {
            holder.timestamp = position.position;
        }
        // Once the search settles and the base class stops seeking, pendingSeek goes null, so a
        // caller testing it sees the seek is over.
        if (!isSeeking()) {
            this.pendingSeek = null;
        }
        return result;
    }
}
