/*
 * Pairs a name with a default value; because equals is not overridden, two keys match only when
 * they are the same object.
 */
package unnamed;

/**
 * A named key for a per-call option, with the value the option has when a call does not set it.
 * Keys compare by identity.
 */
public final class MetadataKey {
    public final String name;
    public final Object defaultValue;

    public MetadataKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        // Printing a key shows just its name, not its default.
        return name;
    }
}
