/*
 * An immutable record of the finger position a chart passes on when it did not take the scroll.
 */
package unnamed;

/** A finger moved by a scroll the chart did not take, now at point (x and y packed as by PointUtils.offset). */
public final class ScrollEvent {
    public final long point;

    public ScrollEvent(long point) {
        this.point = point;
    }
}
