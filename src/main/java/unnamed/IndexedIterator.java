/*
 * Walks index 0 to size-1 over one of two sources: an IndexedList read with byteAt (kind 0) or an
 * IndexedSource read with getByte (kind 1). The constructor chosen fixes the kind, and every
 * method switches on it.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {
    public final int kind;
    public final Object source;
    public int index;
    /**
     * Snapshot of the source size at construction; later growth or shrinkage of the source is not
     * seen.
     */
    public final int size;

    public IndexedIterator(IndexedSource list){
        this.kind = 1;
        this.source = list;
        this.index = 0;
        this.size = list.size();
    }

    public IndexedIterator(IndexedList list) {
        this.kind = 0;
        this.source = list;
        this.index = 0;
        this.size = list.size();
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.index < this.size;
            default:
                return this.index < this.size;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                int i = this.index;
                // Past the end, Exceptions.throwNoSuchElement is called; the index is left
                // unchanged.
                if (i < this.size) {
                    this.index = i + 1;
                    return ((IndexedList) this.source).byteAt(i);
                }
                Exceptions.throwNoSuchElement();
                return null;
            default:
                int current = this.index;
                if (current < this.size) {
                    this.index = current + 1;
                    return ((IndexedSource) this.source).getByte(current);
                }
                Exceptions.throwNoSuchElement();
                return null;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                // Removal is unsupported for both kinds.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
