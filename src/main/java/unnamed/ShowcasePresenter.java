/*
 * Holds the focus geometry a showcase overlay draws with, built from its config; fields start at
 * zero, hasFocus false and the shape a circle.
 */
package unnamed;

/**
 * Where a showcase overlay puts its focus: the centre and size of the highlighted area and its
 * shape. hasFocus is false while there is nothing to highlight.
 */
public final class ShowcasePresenter {
    public final ShowcaseConfig props;
    public boolean hasFocus;
    public int centerX;
    public int centerY;
    public int focusWidth;
    public int focusHeight;
    public ShapeType shape = ShapeType.CIRCLE;

    public ShowcasePresenter(ShowcaseConfig props) {
        this.props = props;
    }
}
