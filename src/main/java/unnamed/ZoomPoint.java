/*
 * Wraps a packed long point that also serves as its time value. Equality, hashing and text
 * delegate to helper utilities on that long.
 */
package unnamed;

/**
 * A zoom at a packed point.
 */
public final class ZoomPoint extends TimedValue {

  public final long point;

  public ZoomPoint(long point) {
    this.point = point;
  }

  @Override
  public long getTimeUs() {
    // The packed point is returned unchanged as the time.
    return point;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ZoomPoint)) {
      return false;
    }

    ZoomPoint otherCue = (ZoomPoint) other;
    return PointUtils.pointsEqual(point, otherCue.point);
  }

  @Override
  public int hashCode() {
    return HashUtils.hash(point);
  }

  @Override
  public String toString() {
    return StringUtils2.concat("Zoom(point=", PointUtils.format(point), ")");
  }
}
