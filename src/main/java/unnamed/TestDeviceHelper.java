/*
 * Holds the two device flags together with the preferences they are persisted in and a fetch
 * counter.
 */
package unnamed;

/**
 * Whether this device is a test device (it got a test campaign) or a fresh install (its first
 * few campaign fetches); both are kept in the preferences.
 */
public final class TestDeviceHelper {
    public final SessionState preferences;
    public boolean isTestDevice;
    public boolean isFreshInstall;
    /**
     * Starts at zero; the constructor does not set it.
     */
    public int fetchCount;

    public TestDeviceHelper(SessionState preferences, boolean isTestDevice, boolean isFreshInstall) {
        this.preferences = preferences;
        this.isTestDevice = isTestDevice;
        this.isFreshInstall = isFreshInstall;
    }
}
