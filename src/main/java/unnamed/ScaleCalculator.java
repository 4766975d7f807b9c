/*
 * Strategy interface that returns a scale for an element within the given bounds.
 */
package unnamed;

import android.graphics.RectF;

/**
 * Works out the scale at which an element is drawn inside the given area.
 */
public interface ScaleCalculator {
    float computeScale(StyledElement element, RectBounds bounds, RectF inner);
}
