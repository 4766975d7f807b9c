/*
 * Each renderer has its own lock object, and its three listener fields start null.
 */
package unnamed;

/**
 * The audio renderer's parts that the audio output reports to.
 */
public final class AudioRenderer {
    public final Object lock = new Object();
    public CapabilitiesListener capabilitiesListener;
    public AudioEventDispatcher eventDispatcher;
    public WakeupListener wakeupListener;
}
