/*
 * Callback set for an owner's lifecycle. Every method receives the owner whose state changed, so
 * one listener can serve several owners.
 */
package unnamed;

/**
 * Hears the lifecycle of an owner: created (f), started, resumed (o), paused (p), stopped and
 * destroyed.
 */
public interface pk0 {
    void f(ConfigProviderInterface owner);

    void onStart(ConfigProviderInterface owner);

    void o(ConfigProviderInterface owner);

    void p(ConfigProviderInterface owner);

    void onStop(ConfigProviderInterface owner);

    void onDestroy(ConfigProviderInterface owner);
}
