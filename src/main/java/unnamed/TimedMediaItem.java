/*
 * Holds one immutable timed media sample with its source, timing, payload and metadata fields set
 * once in the constructor. Items compare only against a Long timestamp, so they can be searched by
 * time.
 */
package unnamed;

public abstract class TimedMediaItem implements Comparable {
    public final String id;
    public final MediaSource source;
    public final long startTime;
    public final int sequence;
    public final long timestampUs;
    public final Payload data;
    public final String label;
    public final String mimeType;
    public final long sizeBytes;
    public final long durationUs;
    public final boolean isKeyFrame;

    public TimedMediaItem(String id, MediaSource source, long startTime, int sequence, long timestampUs, Payload data, String label, String mimeType, long sizeBytes, long durationUs, boolean isKeyFrame) {
        this.id = id;
        this.source = source;
        this.startTime = startTime;
        this.sequence = sequence;
        this.timestampUs = timestampUs;
        this.data = data;
        this.label = label;
        this.mimeType = mimeType;
        this.sizeBytes = sizeBytes;
        this.durationUs = durationUs;
        this.isKeyFrame = isKeyFrame;
    }

    @Override
    public final int compareTo(Object obj) {
        // The argument must be a Long, else a ClassCastException is thrown. Example: timestampUs
        // 5000 against 3000L returns 1, against 5000L returns 0.
        long longValue = ((Long) obj).longValue();
        long timestamp = this.timestampUs;
        if (timestamp > longValue) {
            return 1;
        }
        if (timestamp < longValue) {
            return -1;
        }
        return 0;
    }
}
