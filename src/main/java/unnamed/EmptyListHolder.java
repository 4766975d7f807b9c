/*
 * Exposes Kotlin's EmptyList singleton as a raw java.util.List; the class cannot be instantiated.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

/** The shared empty read-only list: Kotlin's emptyList(). */
public final class EmptyListHolder {
    public static final List INSTANCE = EmptyList.INSTANCE;

    private EmptyListHolder() {
    }
}
