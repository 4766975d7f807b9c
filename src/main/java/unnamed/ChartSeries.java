/*
 * Lets a chart hold its layers' entries as a read-only list and animate from one series to
 * another.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.Map;

/**
 * What a chart draws, layer by layer: each layer maps an x value to its entry. A subclass builds
 * the series shown part of the way through a change.
 */
public abstract class ChartSeries extends AbstractList<Map> {
    /**
     * Kept as passed, so later changes to this list show through every read.
     */
    public final List<Map> entries;

    public ChartSeries(List<Map> entries) {
        this.entries = entries;
    }

    @Override
    public Map get(int index) {
        // Reads go straight to entries; because AbstractList's set, add and remove throw
        // UnsupportedOperationException, changes can't be made through this view.
        return this.entries.get(index);
    }

    @Override
    public int size() {
        return this.entries.size();
    }

    /** The series made of the given layers, at fraction of the way from from to this one. */
    public abstract ChartSeries transform(List layers, ChartSeries from, float fraction);
}
