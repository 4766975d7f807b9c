/*
 * Orders by timeUs with Long.compare, which avoids the overflow that subtracting two longs can
 * cause; samples with equal times compare as 0.
 */
package unnamed;

/** One subtitle sample: its time and its encoded cues. Samples sort by time. */
public final class SubtitleSample implements Comparable<SubtitleSample> {
    public final long timeUs;
    public final byte[] data;

    public SubtitleSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }

    @Override
    public int compareTo(SubtitleSample other) {
        return Long.compare(this.timeUs, other.timeUs);
    }
}
