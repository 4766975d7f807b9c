/*
 * Keeps the config it was built from in a final field for its whole lifetime.
 */
package unnamed;

/**
 * The target of a {@link TransformHost}, built from its config.
 */
public final class TargetWrapper implements TransformTarget {
    public final TargetConfig config;

    public TargetWrapper(TargetConfig config) {
        this.config = config;
    }
}
