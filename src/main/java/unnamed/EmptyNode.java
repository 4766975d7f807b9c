/*
 * Holds only a size. Every narrowing operation returns this same node, so slicing it by range,
 * bounds or keys gives it back unchanged.
 */
package unnamed;

import java.util.Comparator;

public final class EmptyNode extends SortedNode {
    public final int size;

    public EmptyNode(int i) {
        this.size = i;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final SortedNode headSet(boolean z, boolean z2) {
        return this;
    }

    @Override
    public final SortedNode range(int i, int i2) {
        return this;
    }

    @Override
    public final SortedNode subMap(Object obj, Object obj2, Comparator comparator) {
        return this;
    }

    @Override
    public final SortedNode tailSet(boolean z, boolean z2) {
        return this;
    }
}
