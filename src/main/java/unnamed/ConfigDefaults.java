/*
 * One AppConfig made with 0 is shared, and ConfigDefaults cannot be instantiated.
 */
package unnamed;

/**
 * The shared default config handed out when no other is given.
 */
public final class ConfigDefaults {
    public static final AppConfig defaultConfig = new AppConfig(0);

    private ConfigDefaults() {
    }
}
