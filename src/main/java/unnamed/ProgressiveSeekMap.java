/*
 * Seek map with a fixed duration that turns a time into a byte position. The time is first
 * converted by timeMapper, and the result is then interpolated using the stored byte bounds. d()
 * reports true and c() reports false.
 */
package unnamed;

public final class ProgressiveSeekMap implements ai3 {
  public final TimeMapper timeMapper;
  public final long durationUs;
  public final long dataStart;
  public final long dataEnd;
  public final long minBytes;
  public final long maxBytes;

  public ProgressiveSeekMap(
      TimeMapper timeMapper,
      long durationUs,
      long dataStart,
      long dataEnd,
      long minBytes,
      long maxBytes) {
    this.timeMapper = timeMapper;
    this.durationUs = durationUs;
    this.dataStart = dataStart;
    this.dataEnd = dataEnd;
    this.minBytes = minBytes;
    this.maxBytes = maxBytes;
  }

  @Override
  public final boolean d() {
    return true;
  }

  @Override
  public final long g() {
    return durationUs;
  }

  @Override
  public final zh3 e(long timeUs) {
    long position = timeMapper.mapTime(timeUs);
    long estimatedPosition =
        RangeInterpolator.interpolate(position, 0L, dataStart, dataEnd, minBytes, maxBytes);
    // The same point is passed as both arguments of the result, so a seek always gets a single
    // candidate position.
    ci3 point = new ci3(timeUs, estimatedPosition);
    return new zh3(point, point);
  }

  @Override
  public final boolean c() {
    return false;
  }
}
