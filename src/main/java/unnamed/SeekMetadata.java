/*
 * An immutable holder of seek data; the array reference is stored as passed, so the caller still
 * shares it.
 */
package unnamed;

/**
 * Seek data read from an audio stream's info frame: the table of contents (positions by percent)
 * and the data size.
 */
public final class SeekMetadata {
    public final long dataSize;
    public final long[] tableOfContents;

    public SeekMetadata(long dataSize, long[] tableOfContents) {
        this.dataSize = dataSize;
        this.tableOfContents = tableOfContents;
    }
}
