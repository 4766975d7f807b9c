/*
 * Bare container whose list holds a chart's series, appended in order.
 */
package unnamed;

import java.util.ArrayList;

/** The series of a chart's data, each a list of DataPoint, in the order they were added. */
public final class SeriesHolder {
    public final ArrayList series = new ArrayList();
}
