/*
 * An output holder whose one RectF is created once and then written in place.
 */
package unnamed;

import android.graphics.RectF;

/** Where an element fills in the bounds asked of it. */
public final class BoundsResult {
    public final RectF rect = new RectF();
}
