/*
 * Read-only list over the first length slots of an array it keeps without copying, with EMPTY as a
 * shared zero-length instance. get checks the index against length and rejects null slots. e
 * copies those slots into another array, and h returns the backing array itself.
 */
package unnamed;

import java.util.Objects;

public final class SingletonSequence extends AbstractList2 {
    public static final SingletonSequence EMPTY;
    public final transient Object[] elements;
    public final transient int length;

    static {
        Object[] none = new Object[0];
        EMPTY = new SingletonSequence(0, none);
    }

    public SingletonSequence(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int e(int offset, Object[] destination) {
        Object[] source = this.elements;
        int count = this.length;
        // Copies length items starting at offset and returns the next free index: offset 3 and
        // length 2 fill destination[3] and [4] and return 5.
        System.arraycopy(source, 0, destination, offset, count);
        return offset + count;
    }

    @Override
    public final Object get(int i) {
        com.google.common.base.Preconditions.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int i() {
        return this.length;
    }

    @Override
    public final int j() {
        return 0;
    }

    @Override
    public final boolean k() {
        return false;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] h() {
        return this.elements;
    }
}
