package unnamed;

import androidx.media3.extractor.TrackOutput;

/** Where an extractor puts what it finds: its tracks, the end of the track list and the seek map. */
public interface ExtractorOutput {
    /** The output of track id, made on first request; type is the track type. */
    TrackOutput track(int id, int type);

    /** All tracks have been asked for. */
    void endTracks();

    /** How the stream can be seeked. */
    void seekMap(Object seekMap);
}
