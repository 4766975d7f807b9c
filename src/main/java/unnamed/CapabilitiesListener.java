/*
 * Holds only a mutable delegate reference, which is null until assigned.
 */
package unnamed;

/**
 * Listener of the audio capabilities, forwarding to its delegate.
 */
public final class CapabilitiesListener {
    public Object delegate;
}
