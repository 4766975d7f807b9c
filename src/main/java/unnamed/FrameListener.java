package unnamed;

/**
 * Callback for drawing frame content and individual styled elements.
 */
public interface FrameListener {
    void drawContent(DrawContext drawContext, Extent extent, RectBounds rectBounds, Object data);

    void drawElement(StyledElement styledElement, Extent extent, float fraction, ItemGroup itemGroup);
}
