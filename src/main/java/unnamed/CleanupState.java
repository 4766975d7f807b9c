/*
 * Lets several listeners of one dialog share a changeable boolean.
 */
package unnamed;

/**
 * A mutable flag shared between a dialog's listeners.
 */
public final class CleanupState {
    public boolean value;
}
