/*
 * Adds nothing to TimedMediaItem: its constructor passes all eleven arguments unchanged, so its
 * behaviour is the parent's, and the source parameter lets one segment refer to another of this
 * type.
 */
package unnamed;

/**
 * A media segment of a playlist that other segments start from (their initialization segment):
 * a timed media item of its own.
 */
public final class MediaSource extends TimedMediaItem {
    public MediaSource(String id, MediaSource source, long startTime, int sequence, long timestampUs, Payload data, String label,
            String mimeType, long sizeBytes, long durationUs, boolean isKeyFrame) {
        super(id, source, startTime, sequence, timestampUs, data, label, mimeType, sizeBytes, durationUs, isKeyFrame);
    }
}
