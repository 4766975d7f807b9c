/*
 * Mutable float weight with int type and flags; the constructor takes them in the order type,
 * weight, flags.
 */
package unnamed;

public final class WeightedRange {
    public float weight;
    public int type;
    public int flags;

    public WeightedRange(int i, float f, int i2) {
        this.weight = f;
        this.type = i;
        this.flags = i2;
    }

    public WeightedRange() {
    }
}
