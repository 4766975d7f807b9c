package unnamed;

/** One entry of a stream's metadata (te2): an ID3 frame, an MP4 box and the like. */
public interface oe2 {
    /** The format of metadata wrapped inside this entry, or null when it wraps none. */
    va1 b();

    /** The bytes of the wrapped metadata, or null when it wraps none. */
    byte[] c();

    /** Copies what this entry says about the media into the metadata being built. */
    void a(tb1 builder);
}
