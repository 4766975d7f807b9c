/*
 * Returns the shared default AppConfig from ConfigDefaults on every provide call.
 */
package unnamed;

public final class ConfigProviderFactory implements ConfigProviderInterface {
    @Override
    public final AppConfig provide() {
        return ConfigDefaults.defaultConfig;
    }
}
