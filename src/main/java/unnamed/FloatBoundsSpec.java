/*
 * Implements BoundsSpec by returning the two offsets straight from the Offsets argument. The
 * stored threshold takes no part in them and matters only for equals and hashCode, which compare
 * and hash its float value.
 */
package unnamed;

public final class FloatBoundsSpec implements BoundsSpec {
    public final float threshold;

    public FloatBoundsSpec(final float threshold) {
        this.threshold = threshold;
    }

    @Override
    public final double getFirstOffset(final Offsets offsets) {
        return offsets.firstOffset;
    }

    @Override
    public final double getSecondOffset(final Offsets offsets) {
        return offsets.secondOffset;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof FloatBoundsSpec &&
                this.threshold == ((FloatBoundsSpec) o).threshold;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.threshold);
    }
}
