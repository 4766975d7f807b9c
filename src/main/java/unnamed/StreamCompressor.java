package unnamed;

/** The compressor a stream uses for the messages it sends. */
public class StreamCompressor {
}
