package unnamed;

/**
 * The settings a {@link TransformerWrapper} is built from.
 */
public class TransformerConfig {
}
