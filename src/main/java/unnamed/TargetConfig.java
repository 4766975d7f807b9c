package unnamed;

/**
 * The settings a {@link TargetWrapper} is built from.
 */
public class TargetConfig {
}
