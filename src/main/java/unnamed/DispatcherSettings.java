/*
 * Static constant holder with no instances; value is fixed at 1.
 */
package unnamed;

/**
 * Settings read when the main dispatcher is loaded: value is the version of the loading rules.
 */
public final class DispatcherSettings {
    public static final int value = 1;

    private DispatcherSettings() {
    }
}
