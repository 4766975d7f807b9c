/*
 * The argument order differs: the constructor takes the role flags first, while MpegAudioReader is
 * given the language first.
 */
package unnamed;

import androidx.media3.extractor.ts.MpegAudioReader;

/** An MPEG audio stream of a program stream, with its language and role flags. */
public final class AudioStreamReader extends ElementaryStreamReader {
    public AudioStreamReader(int roleFlags, String language, String containerMimeType) {
        super(new MpegAudioReader(language, roleFlags), containerMimeType);
    }
}
