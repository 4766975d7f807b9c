/*
 * Pairs a presentation time in microseconds with its metadata items.
 */
package unnamed;

/**
 * A block of metadata decoded from a stream: its items, and the presentation time (in
 * microseconds) at which it is due.
 */
public final class MetadataEvent {
    public final long timeUs;
    /**
     * The array is kept as passed, so changes made by its owner show here.
     */
    public final Mp4MetadataItem[] items;

    public MetadataEvent(long timeUs, Mp4MetadataItem[] items) {
        this.timeUs = timeUs;
        this.items = items;
    }
}
