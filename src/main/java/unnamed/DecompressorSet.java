package unnamed;

/** The decompressors a stream may use for the messages it receives. */
public class DecompressorSet {
}
