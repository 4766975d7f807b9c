/*
 * Five float bounds that only grow: takeMinimum keeps, field by field, the larger of the stored
 * value and the new one, whatever its name suggests.
 */
package unnamed;

public final class RectBounds {
    public float minStart;
    public float minTop;
    public float minEnd;
    public float minBottom;
    public float minSpan;

    /**
     * Passes 0 for the first three values. Mask bit 8 zeroes f and bit 16 zeroes f2, so mask 24
     * passes all zeros.
     */
    public static void takeMinimumWithDefaults(RectBounds rectBounds, float f, float f2, int i) {
        rectBounds.takeMinimum(0.0f, 0.0f, 0.0f, (i & 8) != 0 ? 0.0f : f, (i & 16) != 0 ? 0.0f : f2);
    }

    public final void takeMinimum(float f, float f2, float f3, float f4, float f5) {
        float f6 = this.minStart;
        // A stored NaN stays, while a NaN argument is ignored. For example, a stored 2 and a new 5
        // give 5.
        if (!(f6 < f)) {
            f = f6;
        }
        float f7 = this.minTop;
        if (!(f7 < f2)) {
            f2 = f7;
        }
        float f8 = this.minEnd;
        if (!(f8 < f3)) {
            f3 = f8;
        }
        float f9 = this.minBottom;
        if (!(f9 < f4)) {
            f4 = f9;
        }
        float f10 = this.minSpan;
        if (!(f10 < f5)) {
            f5 = f10;
        }
        this.minStart = f;
        this.minTop = f2;
        this.minEnd = f3;
        this.minBottom = f4;
        this.minSpan = f5;
    }

    public final float measureWidth(DrawContext drawContext) {
        // minStart is scaled by the mode's range divided by its scale, and then minTop and minEnd
        // are added.
        float f = this.minStart * ((float) (drawContext.getMode().getRange() / drawContext.getMode().getScale()));
        return this.minTop + this.minEnd + f;
    }

    public final float getTotalSpan() {
        return this.minTop + this.minBottom;
    }
}
