/*
 * Immutable pair of ints: a first track id and the step added for each further id, so 3 and 2 give
 * 3, 5, 7.
 */
package unnamed;

/** The track ids of a stream: the first one, and the step between ids when it needs more. */
public final class StreamInfo {
    public final int firstTrackId;
    public final int trackIdIncrement;

    public StreamInfo(int firstTrackId, int trackIdIncrement) {
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }
}
