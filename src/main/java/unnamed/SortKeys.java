/*
 * Maps each item to its title as the sort key; the cast requires a BookSection, and kind is stored
 * but not consulted.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Sort keys of lists. Kind 9: a book group's title.
 */
public final class SortKeys implements Function1<Object, Object> {
    public final int kind;

    public SortKeys(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return ((BookSection) item).title;
    }
}
