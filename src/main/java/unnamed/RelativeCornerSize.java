/*
 * Gives a corner size as a fixed fraction of a rectangle's shorter side, with equality and hashing
 * based on that fraction alone.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;
import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    public final float fraction;

    /**
     * The fraction is stored unchecked, so any float value is accepted.
     */
    public RelativeCornerSize(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // Example: a 200 by 100 rectangle with fraction 0.25 gives 100 times 0.25, which is 25.
        return Math.min(rectF.width(), rectF.height()) * this.fraction;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCornerSize)) {
            return false;
        }
        return this.fraction == ((RelativeCornerSize) obj).fraction;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.fraction)});
    }
}
