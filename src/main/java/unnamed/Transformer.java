package unnamed;

/**
 * The transforming side handed out by a {@link TransformHost}.
 */
public interface Transformer {
}
