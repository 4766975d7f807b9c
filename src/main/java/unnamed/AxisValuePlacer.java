/*
 * The three list methods take the same inputs and return raw Lists, so only implementations fix
 * the element type; hasValues alone takes a DrawContext.
 */
package unnamed;

import java.util.List;

/**
 * Places a chart axis's values: those its labels are measured with, where its grid lines go,
 * where its labels go, and whether it has any values at all.
 */
public interface AxisValuePlacer {
    List getMeasurementValues(MeasureContext context, float axisLength, float labelSpacing, AxisPosition position);

    List getLineValues(MeasureContext context, float axisLength, float labelSpacing, AxisPosition position);

    List getLabelValues(MeasureContext context, float axisLength, float labelSpacing, AxisPosition position);

    boolean hasValues(DrawContext context);
}
