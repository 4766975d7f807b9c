/*
 * Keeps an axis's fixed configuration in final fields and leaves drawing, measuring and layout to
 * subclasses through the abstract methods. The size getters return zero for a missing part, so
 * callers can add them up without null checks. bounds and restrictedBounds are mutable layout
 * state that equality ignores, and isVisible tests a candidate area against restrictedBounds.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The base of a chart axis: its line, tick marks, grid lines, labels (with their rotation and
 * formatter) and optional title, the bounds it is drawn in, and the areas it must not draw over.
 * Thicknesses and the tick length are in pixels.
 */
public abstract class AxisRenderer {
    public final MarkRenderer axisLine;
    public final TextRenderer labelRenderer;
    public final float rotation;
    public final AxisLabelFormatter formatter;
    public final MarkRenderer tickMark;
    public final float tickLength;
    public final MarkRenderer gridLine;
    public final AxisStyle style;
    public final TextRenderer titleRenderer;
    public final CharSequence title;
    /**
     * Final, so the RectF is never replaced; layout changes its coordinates in place.
     */
    public final RectF bounds = new RectF();
    /** Areas (such as other axes) the labels and grid lines must stay out of. */
    public final List<RectF> restrictedBounds = new ArrayList<>();

    /**
     * All ten values are stored as given, with no copies and no null checks. axisLine, tickMark
     * and gridLine may be null, and the getters treat a null one as absent.
     */
    public AxisRenderer(MarkRenderer axisLine, TextRenderer labelRenderer, float rotation, AxisLabelFormatter formatter, MarkRenderer tickMark,
            float tickLength, MarkRenderer gridLine, AxisStyle style, TextRenderer titleRenderer, CharSequence title) {
        this.axisLine = axisLine;
        this.labelRenderer = labelRenderer;
        this.rotation = rotation;
        this.formatter = formatter;
        this.tickMark = tickMark;
        this.tickLength = tickLength;
        this.gridLine = gridLine;
        this.style = style;
        this.titleRenderer = titleRenderer;
        this.title = title;
    }

    /** The thickness of a grid line, 0 without grid lines. */
    public final float getTickHeight(Object context) {
        return this.gridLine != null ? this.gridLine.thickness : 0.0f;
    }

    /** The thickness of a tick mark, 0 without tick marks. */
    public final float getLabelHeight(Object context) {
        return this.tickMark != null ? this.tickMark.thickness : 0.0f;
    }

    /** How far the tick marks stick out, 0 without tick marks. */
    public final float getTickLength(Object context) {
        // tickLength is returned only when tickMark exists, so a renderer built with tickLength 8
        // but no tickMark reports 0.
        return this.tickMark != null ? this.tickLength : 0.0f;
    }

    /** The space the axis line takes between the ticks and the labels, 0 without a line. */
    public final float getLabelOffset(Object context) {
        return this.axisLine != null ? this.axisLine.thickness : 0.0f;
    }

    /** Whether the area from left, top to right, bottom stays clear of every restricted area. */
    public final boolean isVisible(float left, float top, float right, float bottom) {
        // With an empty restriction list every area counts as visible; the first overlap ends the
        // loop.
        for (RectF restricted : this.restrictedBounds) {
            // RectF.intersects counts only real overlap, so an area that merely shares an edge
            // with a restricted one is still visible.
            if (restricted.intersects(left, top, right, bottom)) {
                return false;
            }
        }
        return true;
    }

    public abstract void handleDraw(StyledElement element, Extent contentSize, float frameWidth, ItemGroup data);

    public abstract SideKey getSide();

    public abstract void drawTickMarks(DataContext context, Map rangeContext);

    public abstract void computeBounds(DataContext context, BoundsResult result);

    public abstract void layoutLabel(DrawContext context, Extent contentSize, RectBounds bounds, Object data);

    public abstract void prepareLayout(StyledElement element, RectBounds bounds);

    public abstract void drawLabels(DataContext context, Map rangeContext);

    public abstract void measureAndLayout(DrawContext context, Extent contentSize, float frameWidth, ItemGroup data);

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AxisRenderer)) {
            return false;
        }
        AxisRenderer axis = (AxisRenderer) other;
        // Compares only the ten configuration values and leaves out bounds and restrictedBounds,
        // so layout results never change equality; rotation and tickLength are compared as
        // primitives.
        return Objects.equals(this.axisLine, axis.axisLine) && Objects.equals(this.labelRenderer, axis.labelRenderer)
                && this.rotation == axis.rotation && Objects.equals(this.formatter, axis.formatter)
                && Objects.equals(this.tickMark, axis.tickMark) && this.tickLength == axis.tickLength
                && Objects.equals(this.gridLine, axis.gridLine) && Objects.equals(this.style, axis.style)
                && Objects.equals(this.titleRenderer, axis.titleRenderer) && Objects.equals(this.title, axis.title);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten values that equals compares and leaves layout state out as well.
        return Objects.hash(this.axisLine, this.labelRenderer, this.rotation, this.formatter, this.tickMark, this.tickLength,
                this.gridLine, this.style, this.titleRenderer, this.title);
    }
}
