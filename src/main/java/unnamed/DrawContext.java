package unnamed;

/**
 * What a chart element reads while it is measured: the model being drawn, the density, the
 * value ranges, and whether the element is enabled.
 */
public interface DrawContext extends MeasureContext {
    ItemGroup getStyle();

    float getScale();

    RangeSource getMode();

    boolean getEnabled();

    void setEnabled(boolean enabled);
}
