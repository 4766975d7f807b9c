/*
 * Keeps the wrapped object and the last mode reported ended, which o then checks.
 */
package unnamed;

/**
 * The callback of an action mode, wrapping the caller's callback k (which handles item clicks):
 * m is told when the mode ends, o before its menu is shown or refreshed.
 */
public class ib {
    public final Object k;
    public d4 destroyedMode;

    public ib(Object wrapped) {
        this.k = wrapped;
    }

    /** The mode ended. */
    public void m(d4 mode) {
        this.destroyedMode = mode;
    }

    /** The mode's menu is about to be shown; true when it may be shown. */
    public boolean o(d4 mode, mc2 menu) {
        // After m stores a mode, o returns false for that same mode, so a finished mode's menu is
        // not shown again.
        return this.destroyedMode != mode;
    }
}
