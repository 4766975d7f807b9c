/*
 * An immutable holder of one packed point in a final long.
 */
package unnamed;

/** A hovering pointer entered or moved to point (x and y packed as by PointUtils.offset). */
public final class HoverMoveEvent {
    public final long point;

    public HoverMoveEvent(long point) {
        this.point = point;
    }
}
