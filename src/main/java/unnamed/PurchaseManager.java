/*
 * getSnapshot and saveSnapshot use the same ConfigSnapshot type, so parameters that are read can
 * be changed and passed back.
 */
package unnamed;

/**
 * The player as the settings sheet drives it: whether a command is available now (29: setting
 * track selection parameters), and the track selection parameters it plays with.
 */
public interface PurchaseManager {
    boolean isSupported(int command);

    ConfigSnapshot getSnapshot();

    void saveSnapshot(ConfigSnapshot parameters);

    /** The timeline the player plays now. */
    Object getPlaybackState();
}
