package unnamed;

/**
 * The receiving side handed out by a {@link TransformHost}.
 */
public interface TransformTarget {
}
