/*
 * Wraps a BaseList and answers size() and k() by forwarding each call to it, so both follow the
 * wrapped list's current state.
 */
package unnamed;

public final class DelegatingList extends AbstractList2 {
    public final BaseList delegate;

    public DelegatingList(BaseList baseList) {
        this.delegate = baseList;
    }

    @Override
    public final boolean k() {
        return this.delegate.k();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Object get(int index) {
        throw null;
    }
}
