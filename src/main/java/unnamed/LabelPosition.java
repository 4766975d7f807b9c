/*
 * The two placements an axis label can take.
 */
package unnamed;

/** Where an axis's labels sit relative to its line: outside the plot area, or inside it. */
public enum LabelPosition {
    Outside,
    Inside
}
