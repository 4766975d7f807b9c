/*
 * Hides how one kind of source is handed to the platform's metadata retriever or extractor. Only
 * the extractor side declares IOException, as MediaExtractor.setDataSource does.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Sets a media source (of some kind) as the data source of a retriever or of an extractor. */
public interface MediaSourceInitializer {
    void setRetrieverSource(MediaMetadataRetriever retriever, Object source);

    void setExtractorSource(MediaExtractor extractor, Object source) throws IOException;
}
