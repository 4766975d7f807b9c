/*
 * Implementations append the corner's outline to the given Path rather than returning a new one.
 */
package unnamed;

import android.graphics.Path;

/**
 * Draws one corner of a shape into a path: the corner at position runs from x1, y1 to x2, y2.
 */
public interface CornerShape {
    void addCorner(Path path, CornerPosition position, float x1, float y1, float x2, float y2);
}
