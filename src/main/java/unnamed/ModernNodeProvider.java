/*
 * A LegacyNodeProvider subclass that only passes its TypedHolder on to the parent constructor.
 */
package unnamed;

/**
 * The node provider used from Android 8 on; it hands requests over as LegacyNodeProvider does.
 */
public final class ModernNodeProvider extends LegacyNodeProvider {
    public ModernNodeProvider(TypedHolder compat) {
        super(compat);
    }
}
