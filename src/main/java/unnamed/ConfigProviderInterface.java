/*
 * Callers get an AppConfig from provide instead of building one themselves.
 */
package unnamed;

/**
 * Something that provides the config to use.
 */
public interface ConfigProviderInterface {
    AppConfig provide();
}
