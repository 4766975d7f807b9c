/*
 * Immutable float value that can be blended with another Interpolatable and compared by its
 * primitive value.
 */
package unnamed;

public final class FloatValue implements Interpolatable {

    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    @Override
    public final Interpolatable interpolate(Interpolatable other, float fraction) {
        // When other is not a FloatValue the start falls back to 0; other supplies the start and
        // this value the end, both passed with fraction to PlanningAlarmUtils.lerp.
        FloatValue floatValue = other instanceof FloatValue ? (FloatValue) other : null;
        Float start = floatValue != null ? Float.valueOf(floatValue.value) : null;
        return new FloatValue(PlanningAlarmUtils.lerp(start != null ? start.floatValue() : 0.0f, this.value, fraction));
    }

    public final boolean equals(Object obj) {
        boolean isSame;
        if (this == obj) {
            isSame = true;
        } else {
            isSame = false;
        }
        if (isSame) {
            return true;
        }
        if (!(obj instanceof FloatValue)) {
            return false;
        }
        return this.value == ((FloatValue) obj).value;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }
}
