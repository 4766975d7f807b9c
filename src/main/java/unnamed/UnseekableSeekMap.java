/*
 * Passes the duration straight to SeekMap.Unseekable, which answers every seek with the stream's
 * start.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;

/** A stream that cannot be seeked, of a known or unknown (C.TIME_UNSET) duration. */
public final class UnseekableSeekMap extends SeekMap.Unseekable {
    public UnseekableSeekMap(long durationUs) {
        super(durationUs);
    }
}
