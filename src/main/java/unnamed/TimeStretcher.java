/*
 * Changes the rate of interleaved audio frames and then resamples the result by a separate factor.
 * process() works on the frames in the buffer's input array counted by bufferedInput: at each
 * position it searches for a repeating period, removes or repeats periods by overlap-add into the
 * output array, and moves the unconsumed input to the front. When effectivePitch is not 1, the
 * frames just produced are moved to the pitch array and interpolated back into the output array.
 * The AudioBuffer receives this instance when it is built.
 */
package unnamed;

public final class TimeStretcher {

    public final int sampleRate;
    public final int channels;

    /**
     * Frames per grain; multiplied by tempoDenominator in process() to give the resampling factor.
     */
    public final float stepRatio;

    /**
     * Shortest and longest period searched, in frames; at 44100 Hz these are 110 and 678.
     */
    public final int minSearch;
    public final int maxSearch;

    /**
     * Two longest periods; the loop only works on a position with at least this many frames left,
     * so each period pair and each pendingCopy chunk lies inside the input.
     */
    public final int searchWindow;

    /**
     * Count of frames waiting in the input array; after stretching it holds only the tail too
     * short for a search window.
     */
    public int bufferedInput;

    public int inputPhase;
    public int outputPhase;

    /**
     * outputCount is the number of frames in the output array; pendingOutput is the number in the
     * pitch array still to be resampled.
     */
    public int outputCount;
    public int pendingOutput;

    public final AudioBuffer buffer;

    public final float tempoNumerator;
    public final float tempoDenominator;

    /**
     * Rounding remainder of the last computed length, added to the next one so the long-run ratio
     * keeps to the rate.
     */
    public double fractionalCarry;

    public int lastPeriod;

    /**
     * Frames still to copy unchanged from input to output before the next period search; kept
     * across calls.
     */
    public int pendingCopy;

    public TimeStretcher(int sampleRate, int channels, float tempoNum, float tempoDen, int grain, boolean isPlanar) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        tempoNumerator = tempoNum;
        tempoDenominator = tempoDen;
        stepRatio = (float) sampleRate / grain;
        minSearch = sampleRate / 400;

        maxSearch = sampleRate / 65;

        searchWindow = maxSearch * 2;
        this.buffer = isPlanar ? new SpeedAudioBuffer(this) : new PlainAudioBuffer(this);
    }

    /**
     * Copies frameCount whole frames from the input array at inputOffset to the end of the output
     * array, growing it first.
     */
    public void appendFrames(int inputOffset, int frameCount) {
        buffer.ensureOutputCapacity(frameCount);

        System.arraycopy(buffer.getInputBuffer(), inputOffset * channels, buffer.getOutputBuffer(), outputCount * channels, frameCount * channels);

        outputCount += frameCount;
    }

    public void process() {
        int outputStart = outputCount;
        double rate = tempoNumerator / tempoDenominator;
        float pitch = (float) tempoDenominator;
        float effectivePitch = stepRatio * pitch;
        int currentPitch = sampleRate;
        AudioBuffer buf = buffer;

        int inpChannels = channels;
        // Rates within about 1e-5 of 1 skip stretching and pass all buffered input straight
        // through.
        if (rate > 1.0000100135803223D || rate < 0.9999899864196777D) {
            if (bufferedInput >= searchWindow) {
                int position;
                for (position = 0; position + searchWindow <= bufferedInput; ) {
                    // Copies are capped at one search window, so they never run past the frames
                    // the loop condition guarantees.
                    if (pendingCopy > 0) {
                        int copyCount = Math.min(searchWindow, pendingCopy);

                        appendFrames(position, copyCount);
                        pendingCopy -= copyCount;

                        position += copyCount;
                        continue;
                    }

                    // Search a decimated copy of the input when the sample rate is high
                    int skip = currentPitch > 4000 ? currentPitch / 4000 : 1;

                    int maxPeriod = maxSearch;
                    int minPeriod = minSearch;

                    int bestOffset;

                    if (inpChannels == 1 && skip == 1) {
                        bestOffset = buf.findPeriodInInput(position, minPeriod, maxPeriod);
                    } else {
                        buf.downsampleInput(position, skip);

                        int minLag = minPeriod / skip;
                        int maxLag = maxPeriod / skip;
                        bestOffset = buf.findPeriodInDownsampled(minLag, maxLag);

                        // At 44100 Hz skip is 11, so a coarse lag of 20 gives center 220 and a
                        // full-resolution search from 176 to 264, clamped to the period limits.
                        if (skip != 1) {
                            // Refine the coarse result around its position at full resolution
                            int center = bestOffset * skip;
                            int adjustedMin = center - skip * 4;
                            int adjustedMax = center + skip * 4;
                            if (adjustedMin < minPeriod) {
                                adjustedMin = minPeriod;
                            }

                            if (adjustedMax > maxPeriod) {
                                adjustedMax = maxPeriod;
                            }

                            if (inpChannels == 1) {
                                bestOffset = buf.findPeriodInInput(position, adjustedMin, adjustedMax);
                            } else {
                                buf.downsampleInput(position, 1);
                                bestOffset = buf.findPeriodInDownsampled(adjustedMin, adjustedMax);
                            }
                        }
                    }

                    // The period used here may be the previous one, but lastPeriod always takes
                    // the new search result.
                    int period = buf.isPreviousPeriodBetter() ? lastPeriod : bestOffset;

                    buf.updatePreviousDiff();
                    lastPeriod = bestOffset;

                    double carry = fractionalCarry;
                    double scaled;
                    int newFrames;
                    if (rate > 1.0D) {
                        // At rate 2 or more, newFrames blended frames come from period plus
                        // newFrames input frames; with period 100 and rate 3, 150 frames become
                        // 50.
                        if (rate >= 2.0D) {
                            scaled = (double) period / (rate - 1.0D)
                                    + carry;

                            newFrames = (int) Math.round(scaled);
                            fractionalCarry = scaled - (double) newFrames;
                        } else {
                            // Between 1 and 2 a full period is blended and pendingCopy frames then
                            // pass unchanged; with rate 1.5 and period 100, 300 input frames give
                            // 200.
                            scaled = (2.0D - rate) * (double) period
                                    / (rate - 1.0D) + carry;

                            pendingCopy = (int) Math.round(scaled);
                            fractionalCarry = scaled - (double) pendingCopy;
                            newFrames = period;
                        }

                        buf.ensureOutputCapacity(newFrames);
                        buf.overlapAdd(newFrames, channels, outputCount, position, position + period);

                        outputCount += newFrames;
                        position += period + newFrames;
                    } else {
                        // Below 0.5 a period is copied, then newFrames blended frames follow while
                        // only newFrames input frames are consumed; with rate 0.25 and period 90,
                        // 30 frames become 120.
                        if (rate < 0.5D) {
                            scaled = (double) period * rate / (1.0D - rate)
                                    + carry;

                            newFrames = (int) Math.round(scaled);
                            fractionalCarry = scaled - (double) newFrames;
                        } else {
                            // From 0.5 to 1 a full blended period follows the copy and pendingCopy
                            // frames come after; with rate 0.75 and period 100, 300 input frames
                            // give 400.
                            scaled = (2.0D * rate - 1.0D) * (double) period
                                    / (1.0D - rate) + carry;

                            pendingCopy = (int) Math.round(scaled);
                            fractionalCarry = scaled - (double) pendingCopy;
                            newFrames = period;
                        }

                        int totalFrames = period + newFrames;
                        buf.ensureOutputCapacity(totalFrames);
                        System.arraycopy(buf.getInputBuffer(), position * inpChannels, buf.getOutputBuffer(), outputCount * inpChannels, period * inpChannels);

                        int overlapStart = outputCount + period;
                        buf.overlapAdd(newFrames, channels, overlapStart, period + position, position);

                        outputCount += totalFrames;
                        position += newFrames;
                    }
                }

                // The leftover input moves to the front so the next call continues from it.
                int remaining = bufferedInput - position;
                System.arraycopy(buf.getInputBuffer(), position * inpChannels, buf.getInputBuffer(), 0, remaining * inpChannels);

                bufferedInput = remaining;
            }
        } else {
            appendFrames(0, bufferedInput);

            bufferedInput = 0;
        }

        if (effectivePitch != 1.0F && outputCount != outputStart) {
            // Output frames per source frame are inputHz over outputHz; at 44100 Hz with
            // effectivePitch 2 these reduce from 22050 and 44100 to 11025 and 22050, one frame per
            // two.
            long inputHz = (long) ((float) currentPitch / effectivePitch);
            long outputHz = currentPitch;

            while (inputHz != 0L && outputHz != 0L && inputHz % 2L == 0L && outputHz % 2L == 0L) {
                inputHz /= 2L;
                outputHz /= 2L;
            }

            int newFrames = outputCount - outputStart;
            buf.ensurePitchCapacity(newFrames);

            System.arraycopy(buf.getOutputBuffer(), outputStart * inpChannels, buf.getPitchBuffer(), pendingOutput * inpChannels, newFrames * inpChannels);

            // The new frames now sit in the pitch array, so outputCount is rewound and resampled
            // frames overwrite them.
            outputCount = outputStart;
            pendingOutput += newFrames;

            int frame;
            // The last pending frame is never a loop index, so it stays in the pitch array as the
            // first frame of the next call.
            for (frame = 0; frame < pendingOutput - 1; ++frame) {
                while (inputHz * (long) (inputPhase + 1) > outputHz * (long) outputPhase) {
                    buf.ensureOutputCapacity(1);
                    buf.interpolateFrame(frame, outputHz, inputHz);
                    outputCount++;
                    outputPhase++;
                }

                inputPhase++;
                // After outputHz source frames exactly inputHz frames must have been emitted; both
                // phases restart so the products stay bounded.
                if (outputHz == inputPhase) {
                    inputPhase = 0;

                    ViewUtils.checkState(inputHz == outputPhase);

                    outputPhase = 0;
                }
            }

            // With one frame pending nothing was consumed and there is nothing to shift.
            int consumed = pendingOutput - 1;
            if (consumed == 0) {
                return;
            }

            System.arraycopy(buf.getPitchBuffer(), consumed * inpChannels, buf.getPitchBuffer(), 0, (pendingOutput - consumed) * inpChannels);
            pendingOutput -= consumed;

        }
    }
}
