/*
 * A Stage subclass made of plain mutable ints, each 0 until it is set.
 */
package unnamed;

/**
 * The spacing stage: margins on the four sides and the gap between items.
 */
public final class SpacingConfig extends Stage {
    public int startMargin;
    public int topMargin;
    public int endMargin;
    public int bottomMargin;
    public int gap;
}
