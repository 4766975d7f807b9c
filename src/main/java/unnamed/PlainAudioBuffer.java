/*
 * Keeps samples interleaved: slot frame * channels + c holds channel c of a frame, and every
 * method converts frame positions to sample indexes that way. Buffers start at searchWindow frames
 * and grow on demand.
 */
package unnamed;

import java.util.Arrays;

/** The 16-bit integer samples of a TimeStretcher. */
public final class PlainAudioBuffer extends AudioBuffer {
    public short[] input;
    public short[] output;
    public short[] pitch;
    public final short[] downsampled;

    public PlainAudioBuffer(TimeStretcher owner) {
        super(owner);
        int size = owner.searchWindow * owner.channels;
        this.input = new short[size];
        this.output = new short[size];
        this.pitch = new short[size];
        this.downsampled = new short[owner.searchWindow];
    }

    @Override
    public Object getInputBuffer() {
        return this.input;
    }

    @Override
    public Object getOutputBuffer() {
        return this.output;
    }

    @Override
    public Object getPitchBuffer() {
        return this.pitch;
    }

    private short[] grow(short[] buffer, int frameCount, int extraFrames) {
        int channels = this.owner.channels;
        int currentFrames = buffer.length / channels;
        if (frameCount + extraFrames <= currentFrames) {
            return buffer;
        }
        // Keeps the old samples and zero-fills the rest. With 2 channels, a 400-sample buffer
        // holds 200 frames; asking for 20 more frames at frame 190 needs 210, so it grows to (200
        // * 3 / 2 + 20) * 2 = 640 samples.
        return Arrays.copyOf(buffer, (currentFrames * 3 / 2 + extraFrames) * channels);
    }

    @Override
    public void ensureOutputCapacity(int frames) {
        this.output = grow(this.output, this.owner.outputCount, frames);
    }

    @Override
    public void ensurePitchCapacity(int frames) {
        this.pitch = grow(this.pitch, this.owner.pendingOutput, frames);
    }

    private int findPeriod(short[] samples, int position, int minPeriod, int maxPeriod) {
        int bestPeriod = 0;
        int worstPeriod = 255;
        int minDiff = 1;
        int maxDiff = 0;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            int diff = 0;
            for (int i = 0; i < period; i++) {
                // Reads samples up to position + 2 * maxPeriod - 1, so the buffer must hold that
                // many.
                diff += Math.abs(samples[position + i] - samples[position + period + i]);
            }
            // Cross-multiplying compares diff / period with the best and worst ratios without
            // dividing. Starting at bestPeriod 0 and minDiff 1 makes the first period always win
            // the minimum; worstPeriod 255 with maxDiff 0 makes any nonzero diff win the maximum.
            if (diff * bestPeriod < minDiff * period) {
                minDiff = diff;
                bestPeriod = period;
            }
            if (diff * worstPeriod > maxDiff * period) {
                maxDiff = diff;
                worstPeriod = period;
            }
        }
        return finishSearch(bestPeriod, minDiff, worstPeriod, maxDiff);
    }

    @Override
    public int findPeriodInInput(int position, int minPeriod, int maxPeriod) {
        return findPeriod(this.input, position * this.owner.channels, minPeriod, maxPeriod);
    }

    @Override
    public void downsampleInput(int position, int skip) {
        int channels = this.owner.channels;
        int count = this.owner.searchWindow / skip;
        // Each downsampled value averages skip frames across all channels: with 2 channels and
        // skip 4, eight samples are summed and then divided, truncating toward zero.
        int samplesPerValue = channels * skip;
        int start = position * channels;
        for (int i = 0; i < count; i++) {
            int value = 0;
            for (int j = 0; j < samplesPerValue; j++) {
                value += this.input[start + i * samplesPerValue + j];
            }
            this.downsampled[i] = (short) (value / samplesPerValue);
        }
    }

    @Override
    public int findPeriodInDownsampled(int minPeriod, int maxPeriod) {
        return findPeriod(this.downsampled, 0, minPeriod, maxPeriod);
    }

    @Override
    public void overlapAdd(int frames, int channels, int outputPosition, int rampDownPosition, int rampUpPosition) {
        for (int c = 0; c < channels; c++) {
            int o = outputPosition * channels + c;
            int d = rampDownPosition * channels + c;
            int u = rampUpPosition * channels + c;
            for (int t = 0; t < frames; t++) {
                // Linear crossfade: at t = 0 the sample is all ramp-down, and the ramp-up weight
                // rises by 1/frames per step; with frames 4 and t 1 it is (d * 3 + u) / 4.
                this.output[o] = (short) ((this.input[d] * (frames - t) + this.input[u] * t) / frames);
                o += channels;
                d += channels;
                u += channels;
            }
        }
    }

    @Override
    public void interpolateFrame(int frame, long outputRate, long inputRate) {
        int channels = this.owner.channels;
        long[] weights = interpolationWeights(outputRate, inputRate);
        long ratio = weights[0];
        long width = weights[1];
        for (int c = 0; c < channels; c++) {
            int in = frame * channels + c;
            short left = this.pitch[in];
            short right = this.pitch[in + channels];
            // Blends pitch frame and the frame after it with weights ratio and width - ratio; with
            // ratio 1 and width 4 the result is (left + 3 * right) / 4. It writes at frame
            // outputCount but does not advance it.
            this.output[this.owner.outputCount * channels + c] = (short) ((ratio * left + (width - ratio) * right) / width);
        }
    }
}
