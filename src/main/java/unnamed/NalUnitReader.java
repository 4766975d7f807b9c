/*
 * Tracks per-unit state for a video stream and writes sample metadata to a TrackOutput; callers
 * set timeUs, nalType and started. checkReferenceFlag looks for the byte that follows a unit
 * header, possibly across several data chunks, and records from its top two bits whether the unit
 * is non-reference. outputSample commits a sample only for type 182 when started and
 * samplePossible are true, using the distance from lastPts as its size.
 */
package unnamed;

import androidx.media3.extractor.TrackOutput;

public final class NalUnitReader {

    public final TrackOutput output;

    public long timeUs;
    public int nalType;
    public int nalHeaderOffset;
    public long lastPts;
    public boolean started;
    public boolean awaitingPayload;
    public boolean nonReference;

    public NalUnitReader(TrackOutput output) {
        this.output = output;
    }

    public final void checkReferenceFlag(byte[] data, int offset, int limit) {
        if (awaitingPayload) {
            int headerOffset = this.nalHeaderOffset;
            // nalHeaderOffset counts the unit bytes seen in earlier chunks, so the wanted byte
            // sits at offset + 1 minus that count; if it is not in this chunk, the count grows by
            // the chunk length and the check waits for the next call.
            int indicatorIndex = (offset + 1) - headerOffset;
            if (indicatorIndex < limit) {
                int byteVal = data[indicatorIndex];
                // Only the top two bits are used, and 0 marks the unit non-reference: 0x3F gives 0
                // and 0x40 gives 1.
                int priority = (byteVal & 0xC0) >> 6;
                this.nonReference = priority == 0;
                this.awaitingPayload = false;
            } else {
                headerOffset = (limit - offset) + headerOffset;
                this.nalHeaderOffset = headerOffset;
            }
        }
    }

    public final void outputSample(int bytesWrittenPastSample, long pesTimeUs, boolean samplePossible) {
        long currentTimestamp = this.timeUs;
        ViewUtils.check(currentTimestamp != -9223372036854775807L);
        boolean isType182 = this.nalType == 182;
        if (isType182 && samplePossible && this.started) {
            long offset = pesTimeUs - this.lastPts;
            int size = (int) offset;
            int metadataFlags = 0;

            boolean nonRef = this.nonReference;

            // The metadata flags are 1 when nonReference is set and 0 otherwise.
            if (nonRef) {
                metadataFlags = 1;
            }

            TrackOutput out = this.output;
            long timeToWrite = this.timeUs;
            out.sampleMetadata(timeToWrite, metadataFlags, size, bytesWrittenPastSample, null);
        }

        boolean isType179 = this.nalType == 179;
        // lastPts moves forward for every type except 179, so the next sample's size is measured
        // from this point.
        if (!isType179) {
            this.lastPts = pesTimeUs;
        }
    }
}
