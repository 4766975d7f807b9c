/*
 * Single callback with no arguments, so implementers react only to the event itself.
 */
package unnamed;

/**
 * Hears that audio output is about to become noisy, as when headphones are unplugged
 * (DispatchingReceiver kind 0).
 */
public interface ta {
    void j();
}
