/*
 * Keeps the config it was built from in a final field and adds no behaviour of its own to
 * Transformer.
 */
package unnamed;

/**
 * The transformer of a {@link TransformHost}, built from its config.
 */
public final class TransformerWrapper implements Transformer {
    public final TransformerConfig config;

    public TransformerWrapper(TransformerConfig config) {
        this.config = config;
    }
}
