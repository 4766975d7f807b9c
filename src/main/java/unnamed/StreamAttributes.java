package unnamed;

/**
 * The attributes a stream or its transport carries. Its users only pass it along to stream
 * tracers and streams.
 */
public final class StreamAttributes {
}
