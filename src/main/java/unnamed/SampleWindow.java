/*
 * Mutable state of a weighted sample window: the sample list plus ordering, index and total-weight
 * counters.
 */
package unnamed;

import java.util.ArrayList;

/** The recent bandwidth samples, weighted, that the estimate is taken from. */
public final class SampleWindow {
    public final ArrayList samples = new ArrayList();
    public int sortOrder = -1;
    public int nextSampleIndex;
    public int totalWeight;
}
