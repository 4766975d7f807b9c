/*
 * A single no-argument hook; nothing is passed to it and nothing comes back.
 */
package unnamed;

/** Told when the shared AudioManager has been looked up and stored. */
public interface AudioCallback {
    void onReady();
}
