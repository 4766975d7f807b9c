/*
 * Immutable box of four float insets, compared and hashed by value; the mask constructor sets only
 * left and top, and it always leaves right and bottom at zero.
 */
package unnamed;

public final class Padding {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    // Bits of the mask make the first two values default to zero.
    public Padding(float f, float f2, int i) {
        // Example: mask 1 gives (0, f2, 0, 0), mask 2 gives (f, 0, 0, 0), mask 3 gives all zeros,
        // and mask 0 keeps f and f2 as left and top.
        this((i & 1) != 0 ? 0.0f : f, (i & 2) != 0 ? 0.0f : f2, 0.0f, 0.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Padding)) {
            return false;
        }
        Padding padding = (Padding) obj;
        return this.left == padding.left && this.top == padding.top && this.right == padding.right && this.bottom == padding.bottom;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.bottom) + HashUtils.combine(HashUtils.combine(Float.floatToIntBits(this.left) * 31, this.top, 31), this.right, 31);
    }

    /**
     * Parameters arrive in left, top, right, bottom order, which is not the order the fields are
     * declared in.
     */
    public Padding(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }
}
