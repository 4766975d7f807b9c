/*
 * Holds what all of the stretcher's sample types share. The per-sample work is abstract. Two
 * pieces are written once here, against the owner's lastPeriod and phases: the choice to keep or
 * replace a pitch period, and the interpolation weights. A period search ends in finishSearch,
 * which stores per-frame differences for isPreviousPeriodBetter to compare. updatePreviousDiff
 * then moves the latest into previousMinDiff for the next round.
 */
package unnamed;

/**
 * The sample arrays of a TimeStretcher (input, output, pitch and a downsampled copy of the input)
 * and the per-sample steps of its algorithm, for one sample type. Positions and counts are in
 * frames unless said otherwise; the stretcher's fields give the counts and phases.
 */
public abstract class AudioBuffer {
    public final TimeStretcher owner;
    /** Smallest and largest average difference of the last period search. */
    public int minDiff;
    public int maxDiff;
    /** The smallest difference of the search before the last one. */
    public int previousMinDiff;

    protected AudioBuffer(TimeStretcher owner) {
        this.owner = owner;
    }

    /** The input samples (short[] or float[]). */
    public abstract Object getInputBuffer();

    /** The output samples. */
    public abstract Object getOutputBuffer();

    /** The samples waiting to be resampled for the pitch. */
    public abstract Object getPitchBuffer();

    /** Makes room in the output for frames more after the stretcher's output count. */
    public abstract void ensureOutputCapacity(int frames);

    /** Makes room in the pitch buffer for frames more after the stretcher's pending output. */
    public abstract void ensurePitchCapacity(int frames);

    /** The best pitch period from minPeriod to maxPeriod of the mono input at position. */
    public abstract int findPeriodInInput(int position, int minPeriod, int maxPeriod);

    /** Averages the input from position into the downsampled copy, skip frames per value. */
    public abstract void downsampleInput(int position, int skip);

    /** The best pitch period from minPeriod to maxPeriod of the downsampled copy. */
    public abstract int findPeriodInDownsampled(int minPeriod, int maxPeriod);

    /**
     * Writes frames frames to the output at outputPosition, fading from the input at
     * rampDownPosition to the input at rampUpPosition.
     */
    public abstract void overlapAdd(int frames, int channels, int outputPosition, int rampDownPosition, int rampUpPosition);

    /**
     * Writes the output frame at the stretcher's output count, interpolated between pitch frame
     * frame and the next one at the stretcher's current phases.
     */
    public abstract void interpolateFrame(int frame, long outputRate, long inputRate);

    /** Whether the last search matched so much worse than the one before that the old period is kept. */
    public final boolean isPreviousPeriodBetter() {
        // There is no verdict without a nonzero best match or a previous period to fall back on.
        if (this.minDiff == 0 || this.owner.lastPeriod == 0) {
            return false;
        }
        // A worst match more than three times the best marks a clear pitch and returns false: with
        // minDiff 100, that needs maxDiff above 300.
        if (this.maxDiff > this.minDiff * 3) {
            return false;
        }
        // The old period is kept when the best match is more than 1.5 times worse than last time.
        // With previous 100, min 160 gives 320 > 300, so true; min 150 gives 300 > 300, so false.
        return this.minDiff * 2 > this.previousMinDiff * 3;
    }

    /** Remembers the last search's smallest difference for the next comparison. */
    public final void updatePreviousDiff() {
        this.previousMinDiff = this.minDiff;
    }

    /** Records the result of a search whose best and worst periods had these total differences. */
    protected final int finishSearch(int bestPeriod, int bestDiff, int worstPeriod, int worstDiff) {
        // Totals become per-frame averages so periods of different length compare fairly: 1200
        // over period 40 gives 30. A period of 0 gives 0 instead of a division.
        this.minDiff = bestPeriod == 0 ? 0 : bestDiff / bestPeriod;
        this.maxDiff = worstPeriod == 0 ? 0 : worstDiff / worstPeriod;
        return bestPeriod;
    }

    /** The interpolation weight of the left frame (out of the returned width's share). */
    protected final long[] interpolationWeights(long outputRate, long inputRate) {
        // Long arithmetic keeps the phase-times-rate products from overflowing int.
        long position = (long) this.owner.outputPhase * outputRate;
        long leftPosition = (long) this.owner.inputPhase * inputRate;
        long rightPosition = (long) (this.owner.inputPhase + 1) * inputRate;
        // The first value is the left frame's weight, and the second is the whole span, which
        // equals inputRate. With inputRate 3, outputRate 2, inputPhase 1 and outputPhase 2:
        // position is 4, left 3, right 6, giving {2, 3}, so two thirds go to the left frame.
        return new long[]{rightPosition - position, rightPosition - leftPosition};
    }
}
