/*
 * Describes where each chunk of a media file lies, by bytes and by time.
 */
package unnamed;

/**
 * The index of a media file's chunks: where the indexed part starts, and for each chunk its byte
 * offset and size, its start time and its position.
 */
public final class ChunkIndex {
    public final long startPosition;
    /**
     * The arrays are kept as passed and are not copied, so later changes made by the caller show
     * through this index.
     */
    public final long[] offsets;
    public final long[] sizes;
    public final long[] timesUs;
    public final long[] positions;

    public ChunkIndex(long startPosition, long[] offsets, long[] sizes, long[] timesUs, long[] positions) {
        this.startPosition = startPosition;
        this.offsets = offsets;
        this.sizes = sizes;
        this.timesUs = timesUs;
        this.positions = positions;
    }
}
