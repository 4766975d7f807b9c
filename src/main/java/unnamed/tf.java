/*
 * Abstract base with two mutable slots, l and k, typed as Object, and two hooks: b supplies the
 * devices to consider and c receives each capabilities result. What the Object fields hold is left
 * to subclasses.
 */
package unnamed;

import java.util.List;

/**
 * Follows the audio capabilities of the device's output, which change when an HDMI or other
 * output is plugged in (DispatchingReceiver kind 1): l holds the audio attributes and k the routed
 * device the capabilities are read for, b() gives the devices to consider, and c() receives the
 * capabilities read from a broadcast.
 */
public abstract class tf {
    public Object l;
    public Object k;

    public abstract List b();

    public abstract void c(Object capabilities);
}
