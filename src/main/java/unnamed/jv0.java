package unnamed;

import java.util.NoSuchElementException;

/**
 * A cursor over media chunks that has none (kind 15, LongCursor.CACHE): next() is always false
 * and there is no current chunk to give the start or end of.
 */
public final class jv0 implements LongCursor {
    public final int kind;

    public jv0(int kind) {
        this.kind = kind;
    }

    @Override
    public long getEnd() {
        throw new NoSuchElementException();
    }

    @Override
    public long getStart() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean next() {
        return false;
    }
}
