/*
 * Horizontal reference point that drawText uses to place a line's left edge.
 */
package unnamed;

/** Which horizontal end of a text its anchor point is: its start, its centre, or its end. */
public enum TextAnchor {
    Start,
    Center,
    End
}
