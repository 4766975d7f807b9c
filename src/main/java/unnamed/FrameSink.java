/*
 * Receives an extractor's outputs as it finds tracks and seeking data.
 */
package unnamed;

/** Where an extractor puts its tracks: the output of a track, the seek map, the end of tracks. */
public interface FrameSink {
    TrackSink q(int id, int type);

    void setClock(ai3 seekMap);

    void release();
}
