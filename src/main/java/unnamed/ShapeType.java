/*
 * The two cut-out shapes an overlay can use.
 */
package unnamed;

/** The shape cut out of a showcase overlay around the focused area. */
public enum ShapeType {
    CIRCLE,
    ROUNDED_RECTANGLE
}
