/*
 * Media3 extractor that buffers an entire subtitle input in memory and hands it once to a
 * SubtitleParser. It then sorts the samples list and records their times for seeking. The int
 * state goes from 0 (new) to 1 after init, 2 while reading and 4 when done. It becomes 3 when a
 * seek after completion asks for a replay, and 5 after release. On replay, the cached samples from
 * the seek time onward are written to the single track through writeSample.
 */
package unnamed;

import androidx.media3.extractor.TrackOutput;

import androidx.media3.common.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class SubtitleSampleExtractor implements Extractor {
    public ExtractorOutput extractorOutput;
    /**
     * Output format: the input format rebuilt with the cues MIME type, or null when no format was
     * given.
     */
    public final Owner format;
    public final SubtitleParser subtitleParser;
    public int state;
    public TrackOutput trackOutput;
    public SeekTable seekMap;
    public int bufferPosition;
    /**
     * -9223372036854775807L is media3's unset-time value; here it means no seek has happened.
     */
    public long seekTimeUs = -9223372036854775807L;
    public byte[] sampleBuffer = PurchaseKeys.emptyBytes;
    public final ParsableByteArray scratchBuffer = new ParsableByteArray();
    public final ArrayList samples = new ArrayList();
    public long[] sampleTimesUs = PurchaseKeys.emptyLongs;

    public SubtitleSampleExtractor(SubtitleParser subtitleParser, Owner format) {
        this.subtitleParser = subtitleParser;
        Owner outputFormat;
        // With a null format, init publishes neither a track format nor a seek map.
        if (format != null) {
            FormatBuilder builder = format.toBuilder();
            builder.sampleMimeType = androidx.media3.common.MimeTypes.normalizeMimeType("application/x-media3-cues");
            builder.language = format.language;
            builder.cueReplacementBehavior = subtitleParser.getCueReplacementBehavior();
            outputFormat = new Owner(builder);
        } else {
            outputFormat = null;
        }
        this.format = outputFormat;
    }

    @Override // unnamed.Extractor
    public final void init(ExtractorOutput output) {
        ViewUtils.checkState(this.state == 0);
        this.extractorOutput = output;
        this.trackOutput = output.track(0, 3);
        Owner format = this.format;
        if (format != null) {
            this.trackOutput.format(format.toMedia3());
            output.endTracks();
            // A single seek point at position 0 with unknown duration; read may fill in the
            // duration later.
            this.seekMap = new SeekTable(-9223372036854775807L, new long[]{0L}, new long[]{0L});
            output.seekMap(this.seekMap);
        }
        this.state = 1;
    }

    @Override // unnamed.Extractor
    public final List getSniffFailureDetails() {
        ListBuilder builder = AbstractList2.EMPTY_BUILDER;
        return SingletonSequence.EMPTY;
    }

    @Override // unnamed.Extractor
    public final Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override // unnamed.Extractor
    public final int read(ExtractorInput input, TimestampHolder seekPosition) throws ParserException, EndOfStreamException, RequestException, SeekException, DataException, UnsupportedTrackException, ExtractorException {
        int currentState = this.state;
        ViewUtils.checkState((currentState == 0 || currentState == 5) ? false : true);
        int readState = this.state;
        if (readState == 1) {
            // A known input length sizes the buffer exactly; otherwise it starts at 1024 bytes.
            // Math.toIntExact throws if the length does not fit in an int.
            int initialSize = input.getLength() != -1 ? Math.toIntExact(input.getLength()) : 1024;
            if (initialSize > this.sampleBuffer.length) {
                this.sampleBuffer = new byte[initialSize];
            }
            this.bufferPosition = 0;
            this.state = 2;
            readState = 2;
        }
        ArrayList sampleList = this.samples;
        if (readState == 2) {
            byte[] buffer = this.sampleBuffer;
            // A full buffer grows by 1024. With unknown length and 1500 bytes of input, the first
            // call can fill 1024 bytes. The next call copies to 2048 and reads the remaining 476,
            // and a later read of -1 ends reading.
            if (buffer.length == this.bufferPosition) {
                buffer = Arrays.copyOf(buffer, buffer.length + 1024);
                this.sampleBuffer = buffer;
            }
            int position = this.bufferPosition;
            int read = input.read(buffer, position, buffer.length - position);
            if (read != -1) {
                this.bufferPosition += read;
            }
            long length = input.getLength();
            // Parsing starts once the known length has been read or the input reports end (-1).
            if ((length != -1 && this.bufferPosition == length) || read == -1) {
                try {
                    long startTimeUs = this.seekTimeUs;
                    // After a seek, the parser gets a TimeRange built from seekTimeUs; otherwise
                    // it gets the unbounded range.
                    TimeRange timeRange = startTimeUs != -9223372036854775807L ? new TimeRange(startTimeUs, true) : TimeRange.UNBOUNDED;
                    final AtomicLong durationUs = new AtomicLong(-9223372036854775807L);
                    this.subtitleParser.parse(this.sampleBuffer, 0, this.bufferPosition, timeRange, new SampleCallback(24, this, durationUs));
                    Collections.sort(sampleList);
                    this.sampleTimesUs = new long[sampleList.size()];
                    for (int index = 0; index < sampleList.size(); index++) {
                        this.sampleTimesUs[index] = ((SubtitleSample) sampleList.get(index)).timeUs;
                    }
                    // The seek map is republished only when a duration was reported and a seek map
                    // exists.
                    if (durationUs.get() != -9223372036854775807L) {
                        TrackOutput trackOutput = this.trackOutput;
                        trackOutput.getClass();
                        SeekTable seekTable = this.seekMap;
                        if (seekTable != null) {
                            seekTable.durationUs = durationUs.get();
                            ExtractorOutput extractorOutput = this.extractorOutput;
                            extractorOutput.getClass();
                            extractorOutput.seekMap(this.seekMap);
                        }
                    }
                    // The raw bytes are dropped once parsed; only the samples are kept.
                    this.sampleBuffer = PurchaseKeys.emptyBytes;
                } catch (RuntimeException e) {
                    // Any runtime failure in the parser is rethrown as a DataException.
                    throw DataException.fromRuntime(e, "SubtitleParser failed.");
                }
                this.state = 4;
            }
        }
        // Replay waits until skipping the input reports end (-1); until then the call returns 0
        // and is repeated.
        if (this.state == 3 && input.skip(input.getLength() != -1 ? Math.toIntExact(input.getLength()) : 1024) == -1) {
            long startTimeUs = this.seekTimeUs;
            int firstIndex = 0;
            if (startTimeUs != -9223372036854775807L) {
                // After a seek, writing starts at the index that binarySearch finds for seekTimeUs
                // in the sorted times.
                firstIndex = PurchaseKeys.binarySearch(this.sampleTimesUs, startTimeUs, true);
            }
            for (int index = firstIndex; index < sampleList.size(); index++) {
                writeSample((SubtitleSample) sampleList.get(index));
            }
            this.state = 4;
        }
        // -1 signals end of input to the caller; 0 asks for another call.
        return this.state == 4 ? -1 : 0;
    }

    @Override // unnamed.Extractor
    public final void release() {
        if (this.state == 5) {
            return;
        }
        // Idempotent: a second release skips the parser reset.
        this.subtitleParser.reset();
        this.state = 5;
    }

    @Override // unnamed.Extractor
    public final void seek(long position, long timeUs) {
        int currentState = this.state;
        ViewUtils.checkState((currentState == 0 || currentState == 5) ? false : true);
        this.seekTimeUs = timeUs;
        int previousState = this.state;
        // A seek mid-read restarts buffering from scratch, because state 1 resets bufferPosition.
        // A seek after completion switches to replay.
        if (previousState == 2) {
            this.state = 1;
        }
        if (previousState == 4) {
            this.state = 3;
        }
    }

    @Override // unnamed.Extractor
    public final boolean sniff(ExtractorInput input) {
        // Any input is accepted.
        return true;
    }

    public final void writeSample(SubtitleSample subtitleSample) {
        this.trackOutput.getClass();
        byte[] data = subtitleSample.data;
        int length = data.length;
        this.scratchBuffer.reset(data, data.length);
        this.trackOutput.sampleData(this.scratchBuffer, length);
        // Each sample is written whole, with flag 1 and its own timestamp.
        this.trackOutput.sampleMetadata(subtitleSample.timeUs, 1, length, 0, null);
    }
}
