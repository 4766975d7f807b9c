package unnamed;

/** Which axis of a chart (start, end, top or bottom) values are placed for. */
public interface AxisPosition {
}
