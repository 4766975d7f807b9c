/*
 * Builds an elementary stream reader around a new H262Reader for each instance, passing the
 * container mime type to the base class.
 */
package unnamed;

import androidx.media3.extractor.ts.H262Reader;

/**
 * An MPEG-2 (H.262) video stream of a program stream. userData would read the captions carried
 * in the stream's user data; the program stream passes none.
 */
public final class VideoStreamReader extends ElementaryStreamReader {
    public VideoStreamReader(Object userData, String containerMimeType) {
        super(new H262Reader(), containerMimeType);
    }
}
