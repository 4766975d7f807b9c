/*
 * Each constant fixes the two flags, so READ_ONLY, for one, allows reads and refuses writes.
 */
package unnamed;

/** Whether a cache may be read and written (ENABLED), only one of them, or neither. */
public enum FeatureState {
    ENABLED(true, true),
    READ_ONLY(true, false),
    WRITE_ONLY(false, true),
    DISABLED(false, false);

    public final boolean readEnabled;
    public final boolean writeEnabled;

    FeatureState(boolean readEnabled, boolean writeEnabled) {
        this.readEnabled = readEnabled;
        this.writeEnabled = writeEnabled;
    }
}
