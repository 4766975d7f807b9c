/*
 * Drops a set number of PCM frames from the start of the stream and withholds a set number from
 * the end, as a media3 audio processor. onConfigure turns it on, and onFlush sizes the end buffer
 * and the start budget from the input format. queueInput skips the start bytes, then emits
 * everything except the trailing bytes it holds. At the end, the held bytes are either counted as
 * trimmed or drained through getOutput, and trimmedFrameCount totals the frames dropped.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;
import androidx.media3.common.audio.BaseAudioProcessor;
import androidx.media3.common.util.Util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class TrimmingAudioProcessor extends BaseAudioProcessor {
    public int bufferedBytes;
    public long trimmedFrameCount;
    /**
     * Despite its name this counts bytes, since onFlush sets it to bytesPerFrame times
     * trimStartFrames.
     */
    public int remainingTrimFrames;
    public int trimStartFrames;
    public int trimEndFrames;
    /**
     * Holds the trailing bytes withheld from output. Its length is the end trim in bytes, and
     * bufferedBytes says how much of it is filled.
     */
    public byte[] buffer;
    /**
     * Set by onConfigure and cleared by onFlush, which rebuilds the buffer and start budget from
     * the current trim counts.
     */
    public boolean isActive;

    @Override
    public final boolean isEnded() {
        // Not ended while held bytes remain, which gives getOutput a chance to drain them.
        return super.isEnded() && bufferedBytes == 0;
    }

    @Override
    public final ByteBuffer getOutput() {
        if (super.isEnded() && bufferedBytes > 0) {
            ((Buffer) this.replaceOutputBuffer(this.bufferedBytes).put(buffer, 0, bufferedBytes)).flip();
            bufferedBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int remaining = limit - position;
        if (remaining == 0) {
            return;
        }
        int trimmed = Math.min(remaining, remainingTrimFrames);
        // trimmed is in bytes; dividing by bytesPerFrame drops any partial frame from the count.
        trimmedFrameCount += (long) (trimmed / inputAudioFormat.bytesPerFrame);
        remainingTrimFrames -= trimmed;
        ((Buffer) byteBuffer).position(position + trimmed);
        // Nothing is output while start bytes are still owed.
        if (remainingTrimFrames > 0) {
            return;
        }
        int inputLeft = remaining - trimmed;
        // Only the bytes beyond what the end buffer can hold are output, oldest first. With a full
        // 8-byte buffer and 12 new bytes, outputSize is 12: 8 bytes come from the buffer and 4
        // from the input, and the last 8 input bytes refill the buffer.
        int outputSize = bufferedBytes + inputLeft - buffer.length;
        ByteBuffer output = this.replaceOutputBuffer(outputSize);
        int fromBuffer = Util.constrainValue(outputSize, 0, bufferedBytes);
        output.put(buffer, 0, fromBuffer);
        int fromInput = Util.constrainValue(outputSize - fromBuffer, 0, inputLeft);
        ((Buffer) byteBuffer).limit(byteBuffer.position() + fromInput);
        output.put(byteBuffer);
        ((Buffer) byteBuffer).limit(limit);
        int toBuffer = inputLeft - fromInput;
        int kept = bufferedBytes - fromBuffer;
        bufferedBytes = kept;
        byte[] bytes = buffer;
        // Unsent buffered bytes move to the front before the leftover input is appended behind
        // them.
        System.arraycopy(bytes, fromBuffer, bytes, 0, kept);
        byteBuffer.get(buffer, bufferedBytes, toBuffer);
        bufferedBytes += toBuffer;
        ((Buffer) output).flip();
    }

    public final long getAdjustedTimeUs(long timeUs) {
        // Subtracts the duration of all trimmed frames at the input sample rate, clamped at zero.
        // At 44100 Hz, 441 + 441 frames is 20000 us, so 15000 maps to 0 and 30000 maps to 10000.
        return Math.max(0L, timeUs - Util.sampleCountToDurationUs(trimEndFrames + trimStartFrames, inputAudioFormat.sampleRate));
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat audioFormat) throws UnhandledAudioFormatException {
        if (!Util.isEncodingLinearPcm(audioFormat.encoding)) {
            throw new UnhandledAudioFormatException(audioFormat);
        }
        isActive = true;
        // When both trims are zero, returning NOT_SET leaves the processor inactive, so audio
        // passes straight through.
        if (trimStartFrames != 0 || trimEndFrames != 0) {
            return audioFormat;
        }
        return AudioFormat.NOT_SET;
    }

    @Override
    public final void onFlush() {
        if (isActive) {
            isActive = false;
            buffer = new byte[inputAudioFormat.bytesPerFrame * trimEndFrames];
            remainingTrimFrames = inputAudioFormat.bytesPerFrame * trimStartFrames;
        }
        bufferedBytes = 0;
    }

    @Override
    public final void onQueueEndOfStream() {
        // Held bytes are dropped as trimmed only while isActive is still set; otherwise they stay
        // for getOutput to emit.
        if (isActive && bufferedBytes > 0) {
            trimmedFrameCount += (long) (bufferedBytes / inputAudioFormat.bytesPerFrame);
            bufferedBytes = 0;
        }
    }

    @Override
    public final void onReset() {
        // Only the end buffer is released; the trim counts and isActive are left as they are.
        buffer = Util.EMPTY_BYTE_ARRAY;
    }
}
