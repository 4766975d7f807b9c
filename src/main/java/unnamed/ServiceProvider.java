/*
 * Immutable holder pairing a service's dependency with its config, both fixed at construction.
 */
package unnamed;

/** A service made from its dependencies and its settings. */
public final class ServiceProvider {
    public final Dependency dependency;
    public final Config config;

    public ServiceProvider(Dependency dependency, Config config) {
        this.dependency = dependency;
        this.config = config;
    }
}
