/*
 * Wraps a StyledElement and forwards style, scale, mode and the enabled flag to it, adding the
 * canvas, bounds, plot bounds, horizontal dimensions and layout direction for drawing. Because
 * setEnabled writes through, a change made here is a change to the element.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * What a chart element reads while it is drawn: the measuring context of the element, the canvas
 * and its bounds, the bounds of the plot (layer) area, the horizontal dimensions of the chart and
 * the layout direction.
 */
public final class DataContext implements DrawContext {
    public final StyledElement element;
    public final Canvas canvas;
    /**
     * bounds and plotBounds are held by reference, so later changes to those RectF objects show
     * here.
     */
    public final RectF bounds;
    public final RectF plotBounds;
    public final Object horizontalDimensions;
    public final Layout layout;

    public DataContext(StyledElement element, Canvas canvas, RectF bounds, RectF plotBounds, Object horizontalDimensions,
            Layout layout) {
        this.element = element;
        this.canvas = canvas;
        this.bounds = bounds;
        this.plotBounds = plotBounds;
        this.horizontalDimensions = horizontalDimensions;
        this.layout = layout;
    }

    @Override
    public ItemGroup getStyle() {
        return this.element.getStyle();
    }

    @Override
    public float getScale() {
        return this.element.getScale();
    }

    @Override
    public RangeSource getMode() {
        return this.element.getMode();
    }

    @Override
    public boolean getEnabled() {
        return this.element.getEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.element.setEnabled(enabled);
    }

    /** The layout direction the chart is drawn in. */
    public static final class Layout {
        public final boolean isLtr;

        /**
         * With isLtr true the chart is drawn left to right; with false it is mirrored for
         * right-to-left layouts.
         */
        public Layout(boolean isLtr) {
            this.isLtr = isLtr;
        }
    }
}
