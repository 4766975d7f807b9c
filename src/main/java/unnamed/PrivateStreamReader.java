/*
 * Hands an Ac3Reader and the container MIME type to ElementaryStreamReader and adds nothing else.
 */
package unnamed;

import androidx.media3.extractor.ts.Ac3Reader;

/** Private stream 1 of a program stream, read as AC-3 audio. */
public final class PrivateStreamReader extends ElementaryStreamReader {
    public PrivateStreamReader(String containerMimeType) {
        super(new Ac3Reader(), containerMimeType);
    }
}
