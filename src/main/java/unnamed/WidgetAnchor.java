/*
 * Pairs an anchor's owner and side type with either a position set directly or a solver variable.
 * setResolvedValue marks the anchor resolved, and until then readers get 0.
 */
package unnamed;

/**
 * One side of a layout widget (left, top, right, bottom, ...) that constraints attach to. Its
 * position is either resolved directly or found through its variable in the equation system.
 */
public final class WidgetAnchor {
    public final Object owner;
    public final int type;
    public SystemVariable variable;
    public boolean resolved;
    private int resolvedValue;

    public WidgetAnchor(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    public final void setResolvedValue(int value) {
        this.resolvedValue = value;
        this.resolved = true;
    }

    public final int getResolvedValue() {
        // If code clears the public resolved flag, this returns 0 again even though the old value
        // is still stored.
        return this.resolved ? this.resolvedValue : 0;
    }
}
