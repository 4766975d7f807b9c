/*
 * Keeps a copy of an audio frame format together with a frame count and the encoder delay and
 * padding, and derives a duration from them. The duration counts all samples, trims the delay and
 * padding when both are known, and scales the index of the last sample by the sample rate through
 * PurchaseKeys.scaleTimestamp.
 */
package unnamed;

public final class ChunkTiming {
    public final FrameHeader format;
    public final long frameCount;
    public final int encoderDelay;
    public final int encoderPadding;

    public ChunkTiming(FrameHeader origFormat,
                       long frameCount,
                       long byteOffset,
                       long[] bytes,
                       SeekMetadata coder,
                       int encoderDelay,
                       int encoderPadding) {
            super();
            // A fresh FrameHeader gets the seven copied fields, so later edits to origFormat do
            // not reach this object.
            FrameHeader format = new FrameHeader();

            format.version = origFormat.version;
            format.mimeType = (String) origFormat.mimeType;
            format.frameSize = origFormat.frameSize;
            format.sampleRate = origFormat.sampleRate;
            format.channels = origFormat.channels;
            format.bitrate = origFormat.bitrate;
            format.samplesPerFrame = origFormat.samplesPerFrame;

            this.format = format;
            this.frameCount           = frameCount;

            this.encoderDelay   = encoderDelay;
            this.encoderPadding = encoderPadding;
    }

    public final long getDurationUs() {
        long frameCount = this.frameCount;
        // A count of -1 or 0 means there is nothing to time, and the method falls through to the
        // sentinel at the end.
        if (frameCount != -1L && frameCount != 0L) {
            // For example, 10 frames of 1152 samples with delay 576 and padding 1000 give 11520 -
            // 1576 = 9944 samples.
            long adjustedFrameCount = frameCount * this.format.samplesPerFrame;
            if (this.encoderDelay != -1 && this.encoderPadding != -1) {
                adjustedFrameCount -= (long) (this.encoderDelay + this.encoderPadding);
            }

            // The sample count minus 1 is the index of the last sample. A count trimmed to zero or
            // below also yields the sentinel.
            if (adjustedFrameCount > (long) 0) {
                return PurchaseKeys.scaleTimestamp(
                    this.format.sampleRate,
                    adjustedFrameCount - 1L);
            }
        }

        return -9223372036854775807L;
    }
}
