package unnamed;

/**
 * The media metadata (title, artist and the like) being built from a stream's metadata entries;
 * each entry adds what it knows through oe2.a.
 */
public final class tb1 {
}
