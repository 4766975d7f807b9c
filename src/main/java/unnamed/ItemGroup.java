/*
 * Groups a list of ViewItem entries with a hash of their ids, their spread (highest upper bound
 * minus lowest lower bound) and a ListHolder. The two-argument constructor derives the hash and
 * spread from the list. It cannot take an empty list, because spreadOf then throws, so EMPTY
 * passes 0 and 0.0 directly. equals and hashCode use only the items and the holder.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ItemGroup {
    public final List items;
    public final int idsHash;
    public final double spread;

    public final ListHolder holder;
    public static final ItemGroup EMPTY = new ItemGroup(EmptyCollections.LIST, 0, 0.0D, ListHolder.EMPTY);

    public ItemGroup(AbstractList list, ListHolder holder) {
        this(list, hashOf(list), spreadOf(list), holder);
    }

    // Hash of the item ids in list order
    private static int hashOf(AbstractList list) {
        // Ids are copied in order, so the result follows List.hashCode. For example, ids [1, 2]
        // give 31 * (31 * 1 + 1) + 2 = 994.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            ViewItem item = (ViewItem) iterator.next();
            arrayList.add(Integer.valueOf(item.getId()));
        }

        return arrayList.hashCode();
    }

    // Highest upper bound minus lowest lower bound of all items
    private static double spreadOf(AbstractList list) {
        // Example: items with bounds [2, 5] and [4, 9] give 9 - 2 = 7.
        Iterator iterator = list.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        double upper = ((ViewItem) iterator.next()).getUpper();
        while (iterator.hasNext()) {
            upper = Math.max(upper, ((ViewItem) iterator.next()).getUpper());
        }

        Iterator lowerIterator = list.iterator();
        if (!lowerIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        double lower = ((ViewItem) lowerIterator.next()).getLower();
        while (lowerIterator.hasNext()) {
            lower = Math.min(lower, ((ViewItem) lowerIterator.next()).getLower());
        }

        return upper - lower;
    }

    public ItemGroup(List items, int idsHash, double spread, ListHolder holder) {
        this.items = items;
        this.idsHash = idsHash;
        this.spread = spread;
        this.holder = holder;
    }

    @Override
    public final boolean equals(Object other) {
        // idsHash and spread are not compared.
        if (this == other) {
            return true;
        } else if (!(other instanceof ItemGroup)) {
            return false;
        } else {
            ItemGroup group = (ItemGroup) other;
            if (!PlanningAlarmUtils.safeEquals(this.items, group.items)) {
                return false;
            } else {
                return PlanningAlarmUtils.safeEquals(this.holder, group.holder);
            }
        }
    }

    @Override
    public final int hashCode() {
        int itemsHash = this.items.hashCode();
        return itemsHash * 31 + this.holder.value.hashCode();
    }
}
