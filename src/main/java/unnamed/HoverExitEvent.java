/*
 * An immutable pair of a packed point and a bounds flag, made once and read through final fields.
 */
package unnamed;

/**
 * A hovering pointer left at point (x and y packed as by PointUtils.offset); insideBounds tells
 * whether that point is still within the chart's bounds.
 */
public final class HoverExitEvent {
    public final long point;
    public final boolean insideBounds;

    public HoverExitEvent(long point, boolean insideBounds) {
        this.point = point;
        this.insideBounds = insideBounds;
    }
}
