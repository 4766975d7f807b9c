/*
 * Callback contract with one drawing-event hook and one fraction-based update hook.
 */
package unnamed;

public interface FrameListener {
    void onEvent(DrawContext drawContext, Extent extent, RectBounds rectBounds, Object data);

    void onUpdate(StyledElement styledElement, Extent extent, float fraction, ItemGroup itemGroup);
}
