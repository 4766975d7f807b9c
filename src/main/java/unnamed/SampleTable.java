/*
 * Immutable pair of sample rate and total sample count; both are set only by the constructor.
 */
package unnamed;

/** The samples of a stream: how many there are and how many per second. */
public final class SampleTable {
    public final long sampleRate;
    public final long sampleCount;

    public SampleTable(long sampleRate, long sampleCount) {
        this.sampleRate = sampleRate;
        this.sampleCount = sampleCount;
    }
}
