package unnamed;

/** A seek map: whether and how a stream can be seeked, and its duration. */
public interface ai3 {
    /** Whether seeking is possible. */
    boolean d();

    /** The duration in microseconds, or C.TIME_UNSET when unknown. */
    long g();

    /** The seek points around timeUs. */
    zh3 e(long timeUs);

    /** Whether the seek map covers only part of the stream. */
    boolean c();
}
