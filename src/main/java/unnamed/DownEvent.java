/*
 * Stores the packed point where a finger touched down.
 */
package unnamed;

/** A finger went down at point (x and y packed as by PointUtils.offset). */
public final class DownEvent {
    public final long point;

    public DownEvent(long point) {
        this.point = point;
    }
}
