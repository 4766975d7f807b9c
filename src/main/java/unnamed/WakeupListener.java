/*
 * Gives the audio output a single callback for waking the renderer.
 */
package unnamed;

/**
 * Told when the audio output wants the renderer to run again.
 */
public interface WakeupListener {
    void onWakeup();
}
