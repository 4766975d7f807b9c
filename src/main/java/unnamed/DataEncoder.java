/*
 * Holds only its configuration, which is fixed at construction.
 */
package unnamed;

/** Encodes event batches as JSON, as its configuration says. */
public final class DataEncoder {
    public final EncoderConfig config;

    public DataEncoder(EncoderConfig config) {
        this.config = config;
    }
}
