package unnamed;

/**
 * Where a configured instance's configuration comes from; it is only carried along with its
 * options (ConfiguredInstance) or an on/off flag (FlaggedResult), and nothing reads it.
 */
public interface ConfigSource {
}
