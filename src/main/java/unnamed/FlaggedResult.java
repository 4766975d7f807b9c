/*
 * Immutable pairing of a configuration source with an enabled flag.
 */
package unnamed;

public final class FlaggedResult {
    public final ConfigSource source;
    public final boolean enabled;

    public FlaggedResult(ConfigSource source, boolean enabled) {
        this.source = source;
        this.enabled = enabled;
    }
}
