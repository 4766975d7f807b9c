/*
 * Stores the result and a kind. pick returns the stored reference as is, so every caller shares
 * one object.
 */
package unnamed;

/** A picker that gives every call the same result. */
public final class FixedResultPicker {
    public final PickResult result;
    public final int kind;

    public FixedResultPicker(PickResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    public PickResult pick() {
        return this.result;
    }
}
