/*
 * Parser callback that stores each encoded cue group in the extractor, grows the shared duration,
 * and writes the sample unless a pending seek filters it out.
 */
package unnamed;

import androidx.media3.extractor.text.CuesWithTiming;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

/**
 * Takes what a subtitle parser produces (kind 24): each group of cues becomes a sample of the
 * extractor, its cues encoded, and the latest end time among them is kept as the duration. While
 * replaying after a seek, a sample that ends at or after the seek time is written at once.
 */
public final class SampleCallback implements Consumer<Object> {
    public final int kind;
    public final SubtitleSampleExtractor extractor;
    public final AtomicLong durationUs;

    public SampleCallback(int kind, SubtitleSampleExtractor extractor, AtomicLong durationUs) {
        this.kind = kind;
        this.extractor = extractor;
        this.durationUs = durationUs;
    }

    @Override
    public void accept(Object value) {
        CuesWithTiming cues = (CuesWithTiming) value;
        SubtitleSample sample = new SubtitleSample(cues.startTimeUs, SentinelValue.toBytes(cues.cues, cues.durationUs));
        this.extractor.samples.add(sample);
        // Groups whose end is the media3 unset time (C.TIME_UNSET) never change the duration. For
        // example, a stored 5,000,000 µs becomes 7,000,000 for a group ending at 7,000,000.
        if (cues.endTimeUs != -9223372036854775807L && cues.endTimeUs > this.durationUs.get()) {
            this.durationUs.set(cues.endTimeUs);
        }
        long seekTimeUs = this.extractor.seekTimeUs;
        // The sample is always kept in samples, so a later seek can replay it. With a seek at
        // 6,000,000 µs, a group ending at 5,500,000 is kept but not written.
        if (seekTimeUs == -9223372036854775807L || cues.endTimeUs >= seekTimeUs) {
            this.extractor.writeSample(sample);
        }
    }
}
