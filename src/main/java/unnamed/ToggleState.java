/*
 * Two mutable flags, active and locked, both false by default.
 */
package unnamed;

/** A state that is active until a locked check turns it off. */
public final class ToggleState {
    public boolean active;
    public boolean locked;
}
