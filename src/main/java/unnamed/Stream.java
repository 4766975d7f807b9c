/*
 * Abstract base that copies an item list, wraps a second list as a read-only view and asks
 * segmentIndexBase for the delegate RangedUri. It derives durationUs by passing segmentIndexBase's
 * c, 1,000,000 and its b to PurchaseKeys.mulDivRound with RoundingMode.DOWN.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Stream {
    public final long durationUs;
    public final List entries;
    public final va1 owner;
    public final ImmutableList items;
    public final RangedUri delegate;

    public abstract String getLabel();

    public abstract we0 getFormat();
    public abstract RangedUri getDelegate();

    public Stream(va1 owner, List list, oi3 segmentIndexBase, ArrayList arrayList) {
        dg.h(!list.isEmpty());
        this.owner = owner;
        this.items = ImmutableList.copyOf(list);
        // A view, not a copy: later changes to the passed arrayList show through entries.
        this.entries = Collections.unmodifiableList(arrayList);
        // b receives this before durationUs or any subclass field is set.
        this.delegate = segmentIndexBase.b(this);
        long ticks = segmentIndexBase.c;
        long ticksPerSecond = segmentIndexBase.b;
        String purchaseKey = PurchaseKeys.tag;
        this.durationUs = PurchaseKeys.mulDivRound(ticks, 1000000L, ticksPerSecond, RoundingMode.DOWN);
    }
}
