/*
 * Two getters, so an implementer hands out a transformer and its target as a pair.
 */
package unnamed;

/**
 * Something that hands out a transformer and the target it writes into.
 */
public interface TransformHost {
    Transformer getTransformer();

    TransformTarget getTarget();
}
