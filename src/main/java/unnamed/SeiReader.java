/*
 * Keeps the outputs array it is given, as is, for the messages it reads.
 */
package unnamed;

/** Reads SEI messages (such as closed captions) out of a video stream into its outputs. */
public final class SeiReader {
    public final Object[] outputs;

    public SeiReader(Object[] outputs) {
        this.outputs = outputs;
    }
}
