/*
 * Holds only the version number given at construction, which never changes.
 */
package unnamed;

/** The schema version of a Room database that the app opens by hand. */
public final class ConfigHolder {
    public final int version;

    public ConfigHolder(int version) {
        this.version = version;
    }
}
