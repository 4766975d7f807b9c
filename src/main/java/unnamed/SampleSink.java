/*
 * Holds a source object, a long and an int, and serves two roles depending on the constructor
 * used. As a Consumer it writes a chunk's bytes to the holder's track output and commits them as
 * one sample with flags | 1, timed from baseTime or from the format's subsample offset. As an
 * Emitter it adds baseTime and flags to a metrics session's per-key time and count maps for the
 * config's media source.
 */
package unnamed;

import java.util.function.Consumer;
import androidx.media3.common.util.ParsableByteArray;

import java.util.HashMap;

public final class SampleSink implements Consumer, Emitter {
    public final Object source;
    public final long baseTime;
    public final int flags;

    public SampleSink(StatsConfig config, int flags, long baseTime, long extra) {
        this.source = config;
        this.flags = flags;
        this.baseTime = baseTime;
    }

    public SampleSink(SampleWriterHolder source, long baseTime, int flags) {
        this.source = source;
        this.baseTime = baseTime;
        this.flags = flags;
    }

    @Override
    public void accept(Object sampleRef) {
        SampleWriterHolder holder = (SampleWriterHolder) source;
        Chunk chunk = (Chunk) sampleRef;
        // getClass throws NullPointerException if the holder has no format.
        holder.format.getClass();
        byte[] bytes = SentinelValue.toBytes(chunk.data, chunk.offset);

        int len = bytes.length;
        ParsableByteArray reader = holder.buffer;
        // The shared buffer is reset to the new bytes before sampleData reads len bytes from it.
        reader.reset(bytes, len);
        holder.output.sampleData(reader, len);

        long absoluteTimeUs;
        long sampleTimeUs = chunk.timeUs;
        Owner format = holder.format;
        long offsetUs = baseTime;

        // When chunk.timeUs equals Long.MIN_VALUE + 1 the sample is stamped at baseTime. Otherwise
        // a format offset other than Long.MAX_VALUE replaces baseTime: a 500 µs chunk with
        // baseTime 1,000,000 gives 1,000,500 when the offset is Long.MAX_VALUE, and 2,500 when the
        // offset is 2,000.
        if (sampleTimeUs == -9223372036854775807L) {
            ViewUtils.check(format.subsampleOffsetUs == Long.MAX_VALUE);
            absoluteTimeUs = offsetUs;
        } else {
            long formatOffsetUs = format.subsampleOffsetUs;
            if (formatOffsetUs == Long.MAX_VALUE) {
                absoluteTimeUs = offsetUs + sampleTimeUs;
            } else {
                absoluteTimeUs = sampleTimeUs + formatOffsetUs;
            }
        }

        holder.output.sampleMetadata(absoluteTimeUs, flags | 1, bytes.length, 0, null);
    }

    @Override
    public void recordStats(Object sink) {
        StatsConfig config = (StatsConfig) source;
        MediaMetricsSession session = (MediaMetricsSession) sink;

        HashMap counts = session.counts;
        HashMap times = session.times;

        MediaSourceHolder mediaSource = config.mediaSource;
        // A config without a media source records nothing.
        if (mediaSource != null) {
            String key = session.keyer.keyFor(config.prefix, mediaSource);
            Long existingTime = (Long) times.get(key);
            Long existingCount = (Long) counts.get(key);

            // Missing entries count as 0, so the first call for a key stores baseTime and flags
            // themselves; existing values of 300 and 2 with baseTime 50 and flags 1 become 350 and
            // 3.
            long newTime = (existingTime == null ? 0L : existingTime.longValue()) + baseTime;
            long newCount = (existingCount == null ? 0L : existingCount.longValue()) + flags;

            times.put(key, Long.valueOf(newTime));
            counts.put(key, Long.valueOf(newCount));
        }
    }
}
