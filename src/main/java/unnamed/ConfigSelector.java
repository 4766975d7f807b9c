/*
 * Callers read status before using config, which only an OK pick holds.
 */
package unnamed;

/**
 * Picks the service config a new call uses; the result holds the status of the pick (status)
 * and, when it is OK, the config (config).
 */
public interface ConfigSelector {
    ArrayPoolHolder select();
}
