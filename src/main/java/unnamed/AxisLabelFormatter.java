package unnamed;

/** Turns an axis value into the text of its label. */
public interface AxisLabelFormatter {
}
