package unnamed;

/** Maps a stream time to the value a seek map interpolates a byte position from. */
public interface TimeMapper {
    /** The mapped value for timeUs, in the same units as the seek map's data range. */
    long mapTime(long timeUs);
}
