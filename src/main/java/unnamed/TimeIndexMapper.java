/*
 * Lookup interface from a microsecond time to a sample index.
 */
package unnamed;

/** Maps a time in microseconds to the index of the sample at that time. */
public interface TimeIndexMapper {
    long getIndexForTimeUs(long timeUs);
}
