/*
 * Both limits are in dp and become pixels only inside constrain, so one style works at any screen
 * density.
 */
package unnamed;

/**
 * How an axis is sized: by default it takes the room its labels and title need, at least
 * minSizeDp and at most maxSizeDp.
 */
public final class AxisStyle {
    public final float minSizeDp;
    public final float maxSizeDp;

    public AxisStyle() {
        this(0.0F, Float.MAX_VALUE);
    }

    public AxisStyle(float minSizeDp, float maxSizeDp) {
        this.minSizeDp = minSizeDp;
        this.maxSizeDp = maxSizeDp;
    }

    /** The size to use for an axis that needs neededPx, with density pixels per dp. */
    public float constrain(float neededPx, float density) {
        // The maximum is applied first and then the minimum, so the minimum wins when it is
        // larger. Example: min 10, max 40, density 2, needed 100: min(100, 80) = 80, then max(20,
        // 80) = 80. Needed 5 gives max(20, 5) = 20.
        return Math.max(this.minSizeDp * density, Math.min(neededPx, this.maxSizeDp * density));
    }
}
