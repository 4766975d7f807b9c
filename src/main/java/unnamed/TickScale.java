/*
 * Strategy interface for an axis's tick values, sized by axis length and label size.
 */
package unnamed;

import java.util.List;

/** Chooses the values of an axis that get a tick and a label, and whether the axis shows any. */
public interface TickScale {
    /** The values to mark on an axis of axisLength pixels whose labels need labelSize pixels each. */
    List tickValues(DrawContext context, float axisLength, float labelSize, ChartKey side);

    boolean isEnabled(StyledElement element);
}
