/*
 * Pairs a source with its options; both are final and fixed at construction.
 */
package unnamed;

/** An instance made from its configuration source and options. */
public final class ConfiguredInstance {
    public final ConfigSource source;
    public final OptionSet options;

    public ConfiguredInstance(ConfigSource source, OptionSet options) {
        this.source = source;
        this.options = options;
    }
}
