/*
 * Three vertical placements of a label against its tick.
 */
package unnamed;

/** Where a label sits vertically relative to its tick: above it, centred on it, or below it. */
public enum Alignment {
    Top,
    Center,
    Bottom
}
