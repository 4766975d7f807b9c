/*
 * Appends one quarter-ellipse corner to a Path through a single shared instance: for each of four
 * supported positions it fills a reused rectangle with the arc's bounding oval and picks a start
 * angle, then sweeps 90 degrees clockwise.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class CornerArcDrawer
implements CornerShape {
    /**
     * Reused by every call, so its value only matters until the arcTo that follows.
     */
    public static final RectF scratchRect;
    public static final CornerArcDrawer INSTANCE;


    @Override
    public final void addCorner(final Path path, final CornerPosition position, final float n, final float n2, final float n3, final float n4) {
        float n5 = 0.0f;
        // In all four cases the oval is centred so the arc runs from (n, n2) to (n3, n4); for
        // ordinal 0 with n=0, n2=10, n3=10, n4=0 the rect is (0,0,20,20) and the arc goes from
        // (0,10) to (10,0).
        switch (position.ordinal()) {
            default: {
                ErrorReporter2.throwUnsupported();
                return;
            }
            case 3: {
                final RectF scratchRect = CornerArcDrawer.scratchRect;
                scratchRect.set(n3, n4 * 2.0f - n2, 2.0f * n - n3, n2);
                n5 = 90.0f;
                break;
            }
            case 2: {
                final RectF scratchRect2 = CornerArcDrawer.scratchRect;
                scratchRect2.set(n3 * 2.0f - n, 2.0f * n2 - n4, n, n4);
                n5 = 0.0f;
                break;
            }
            case 1: {
                final RectF scratchRect3 = CornerArcDrawer.scratchRect;
                scratchRect3.set(n * 2.0f - n3, n2, n3, 2.0f * n4 - n2);
                n5 = 270.0f;
                break;
            }
            case 0: {
                final RectF scratchRect4 = CornerArcDrawer.scratchRect;
                scratchRect4.set(n, n4, n3 * 2.0f - n, 2.0f * n2 - n4);
                n5 = 180.0f;
                break;
            }
        }
        path.arcTo(CornerArcDrawer.scratchRect, n5, 90.0f);
    }

    static {
        INSTANCE = new CornerArcDrawer();
        scratchRect = new RectF();
    }
}
