/*
 * Lazily yields only the elements of an underlying iterator that pass a test. The test is either a
 * Filter predicate or membership in an ItemSource's allowed collection, chosen by the constructor
 * through mode. hasNext does the search and caches the match in nextValue. next hands that value
 * out and resets state, so the following hasNext searches again.
 */
package unnamed;

import java.util.Iterator;

public final class FilterIterator extends StateIterator {
    public Object nextValue;
    /**
     * Set to 4 during a search, 3 once the iterator is exhausted and 1 when a match waits in
     * nextValue; next puts it back to 2.
     */
    public int state = 2;
    /**
     * 0 keeps the elements the Filter accepts; any other value keeps the ItemSource items present
     * in its allowed collection.
     */
    public int mode;
    public Iterator iterator;
    public Object source;

    public FilterIterator(ItemSource itemSource) {
        this();
        mode = 1;
        source = itemSource;
        iterator = itemSource.items.iterator();
    }

    @Override
    public final boolean hasNext() {
        // State 4 exists only while a search runs, so this check tests for a hasNext call made
        // from inside the filter.
        ViewUtils.check(this.state != 4);
        int code = StringUtils2.stateCode(this.state);
        if (code != 0) {
            if (code != 2) {
                this.state = 4;
                Object found = null;
                Object candidate;
                // Advance to the next element accepted by the source
                search: switch (this.mode) {
                    case 0:
                        do {
                            if (!this.iterator.hasNext()) {
                                this.state = 3;
                                break search;
                            }
                            candidate = this.iterator.next();
                        } while (!((Filter) this.source).apply(candidate));
                        found = candidate;
                        break;
                    default:
                        do {
                            if (!this.iterator.hasNext()) {
                                this.state = 3;
                                break search;
                            }
                            candidate = this.iterator.next();
                        } while (!((ItemSource) this.source).allowed.contains(candidate));
                        found = candidate;
                        break;
                }
                // nextValue holds the match until next takes it, and stays null on exhaustion.
                this.nextValue = found;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Resetting to 2 and clearing nextValue makes the next hasNext search afresh and stops
            // the iterator holding on to the returned element.
            this.state = 2;
            Object value = this.nextValue;
            this.nextValue = null;
            return value;
        }
        IterationErrors.noSuchElement();
        return null;
    }

    public FilterIterator(Iterator iterator, Filter filter) {
        this();
        mode = 0;
        this.iterator = iterator;
        source = filter;
    }

    public FilterIterator() {
        super(0);
    }
}
