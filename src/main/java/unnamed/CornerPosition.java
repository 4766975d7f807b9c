/*
 * Declaration order follows the clockwise walk, so ordinal 0 is TopLeft and ordinal 3 is
 * BottomLeft.
 */
package unnamed;

/** The corners of a shape, clockwise from the top left. */
public enum CornerPosition {
    TopLeft,
    TopRight,
    BottomRight,
    BottomLeft
}
