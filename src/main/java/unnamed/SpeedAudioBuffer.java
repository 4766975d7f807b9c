/*
 * Float version of the buffer operations a TimeStretcher calls. It grows the output and pitch
 * arrays on demand and finds the pitch period by comparing samples with those one period later. It
 * averages input down for a coarse search, cross-fades input into output, and interpolates between
 * pitch frames. Channels are interleaved, so frame f, channel c sits at f·channels + c.
 */
package unnamed;

import java.util.Arrays;

/** The floating-point samples of a TimeStretcher (range -1 to 1). */
public final class SpeedAudioBuffer extends AudioBuffer {
    /** Differences are summed as 16-bit sample values, so both sample types compare alike. */
    private static final float SCALE = 32767.0f;

    public float[] input;
    public float[] output;
    public float[] pitch;
    public final float[] downsampled;

    public SpeedAudioBuffer(TimeStretcher owner) {
        super(owner);
        // The arrays start at one search window of interleaved frames; downsampled holds one value
        // per frame, so it has no channel factor.
        int size = owner.searchWindow * owner.channels;
        this.input = new float[size];
        this.output = new float[size];
        this.pitch = new float[size];
        this.downsampled = new float[owner.searchWindow];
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

    private float[] grow(float[] buffer, int frameCount, int extraFrames) {
        int channels = this.owner.channels;
        int currentFrames = buffer.length / channels;
        // When there is already room, the same array comes back, so callers must always store the
        // result in the field.
        if (frameCount + extraFrames <= currentFrames) {
            return buffer;
        }
        // Grows to 1.5 times the current frames plus the extra, keeping old samples. For example,
        // 100 frames, a count of 90, 20 extra and 2 channels give 170 frames, which is 340 floats.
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

    private int findPeriod(float[] samples, int position, int minPeriod, int maxPeriod) {
        int bestPeriod = 0;
        int worstPeriod = 255;
        int minDiff = 1;
        int maxDiff = 0;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            int diff = 0;
            for (int i = 0; i < period; i++) {
                diff += (int) Math.abs((samples[position + i] - samples[position + period + i]) * SCALE);
            }
            // Compares diff/period with minDiff/bestPeriod by cross-multiplying in long, so
            // average differences are compared without division. The starting values 1 and 0 make
            // the first period win the minimum.
            if ((long) diff * bestPeriod < (long) minDiff * period) {
                minDiff = diff;
                bestPeriod = period;
            }
            if ((long) diff * worstPeriod > (long) maxDiff * period) {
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
        // Each downsampled value averages skip frames of all channels. For example, 2 channels
        // with skip 4 average 8 samples, and a 400-frame window yields 100 values.
        int count = this.owner.searchWindow / skip;
        int samplesPerValue = channels * skip;
        int start = position * channels;
        for (int i = 0; i < count; i++) {
            float value = 0.0f;
            for (int j = 0; j < samplesPerValue; j++) {
                value += this.input[start + i * samplesPerValue + j];
            }
            this.downsampled[i] = value / samplesPerValue;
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
                // Linear cross-fade: the ramp-down sample's weight falls from 1 toward 0 while the
                // ramp-up sample's weight rises, so at t = frames/2 each counts half.
                this.output[o] = (this.input[d] * (frames - t) + this.input[u] * t) / frames;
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
        float ratio = weights[0];
        float width = weights[1];
        for (int c = 0; c < channels; c++) {
            int in = frame * channels + c;
            float left = this.pitch[in];
            float right = this.pitch[in + channels];
            // Weights this frame by ratio/width and the next frame by the rest, then writes at the
            // owner's outputCount. For example, ratio 1 and width 4 give a quarter of left and
            // three quarters of right.
            this.output[this.owner.outputCount * channels + c] = (ratio * left + (width - ratio) * right) / width;
        }
    }
}
