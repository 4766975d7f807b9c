/*
 * A single lookup from a track type number to the TrackSink that takes it.
 */
package unnamed;

/** Gives the sink for a track type. */
public interface TrackProvider {
    TrackSink trackOutputForType(int trackType);
}
