/*
 * The kind constructor leaves root null, while the root constructor sets kind to 0, so kind alone
 * does not tell the two uses apart.
 */
package unnamed;

/**
 * The view binding of the planning screen (its root layout), or, made with a kind, the lock a
 * saved state controller guards its providers with.
 */
public final class ConfigBuilder2 {
    public final int kind;
    public final Object root;

    public ConfigBuilder2(int kind) {
        this.kind = kind;
        this.root = null;
    }

    public ConfigBuilder2(Object root) {
        this.kind = 0;
        this.root = root;
    }
}
