/*
 * Forwards this program's extractor callbacks to a wrapped media3 payload reader, one call each.
 * onResult must run before any packet starts, since the reader writes samples to the track outputs
 * it gets there. After that, each packet follows the order onProgress, one or more onItem, onStop.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.TsPayloadReader;

/**
 * Reads the payload of one elementary stream (audio or video) of an MPEG program stream, packet
 * by packet, into its track: onResult makes the track, onProgress starts a packet at its time,
 * onItem takes the packet's bytes and onStop ends it; onCancel ends the last one at the end of
 * the input and onStart forgets a partial packet after a seek. The parsing is media3's reader for
 * the stream's format (the subclass picks it); containerMimeType names the container.
 */
public abstract class ElementaryStreamReader {
    /**
     * The media3 reader that does the parsing; it keeps the state of the current packet between
     * calls.
     */
    public final androidx.media3.extractor.ts.ElementaryStreamReader reader;
    public final String containerMimeType;

    protected ElementaryStreamReader(androidx.media3.extractor.ts.ElementaryStreamReader reader, String containerMimeType) {
        this.reader = reader;
        this.containerMimeType = containerMimeType;
    }

    public final void onStart() {
        // Drops the partial packet and the reader's parsing state, so the next packet after a seek
        // starts clean.
        this.reader.seek();
    }

    public final void onResult(final ExtractorOutput output, StreamInfo info) {
        // The anonymous output adapts media3's ExtractorOutput interface to this program's
        // ExtractorOutput, passing track, endTracks and seekMap through unchanged. Track ids start
        // at info.firstTrackId and step by info.trackIdIncrement.
        this.reader.createTracks(new androidx.media3.extractor.ExtractorOutput() {
            @Override
            public TrackOutput track(int id, int type) {
                return output.track(id, type);
            }

            @Override
            public void endTracks() {
                output.endTracks();
            }

            @Override
            public void seekMap(SeekMap seekMap) {
                output.seekMap(seekMap);
            }
        }, new TsPayloadReader.TrackIdGenerator(info.firstTrackId, info.trackIdIncrement));
    }

    /** A packet starts; flags are the sample flags the packet's samples get (4: data alignment). */
    public final void onProgress(int flags, long timeUs) {
        // media3 takes the time first and the flags second, the reverse of this method's parameter
        // order.
        this.reader.packetStarted(timeUs, flags);
    }

    public final void onItem(ParsableByteArray data) {
        try {
            // ParserException is checked; it is rethrown wrapped in an unchecked exception, with
            // the cause attached, so callers need not declare it.
            this.reader.consume(data);
        } catch (ParserException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void onStop() {
        // false tells the reader that more input follows this packet.
        this.reader.packetFinished(false);
    }

    public final void onCancel() {
        // true marks the end of input, which lets the reader finish the last sample it was still
        // assembling.
        this.reader.packetFinished(true);
    }
}
