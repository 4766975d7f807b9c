/*
 * Three lock states. Code that reads it must handle UNDECIDED as well as the two axes.
 */
package unnamed;

/** The direction a drag has locked to; UNDECIDED until the pointer leaves the touch slop. */
public enum GestureDirection {
    UNDECIDED,
    HORIZONTAL,
    VERTICAL
}
