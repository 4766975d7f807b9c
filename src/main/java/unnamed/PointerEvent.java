/*
 * Immutable; pass point to PointUtils.format or pointsEqual.
 */
package unnamed;

/** A pointer moved or was lifted at point without scrolling the chart (x and y packed as by PointUtils.offset). */
public final class PointerEvent {
    public final long point;

    public PointerEvent(long point) {
        this.point = point;
    }
}
