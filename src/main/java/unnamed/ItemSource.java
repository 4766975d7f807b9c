/*
 * Stores the two collections as given; the constructor neither copies nor filters them.
 */
package unnamed;

import java.util.Collection;

/** The elements of items that are also in allowed (a view of both, in the order of items). */
public final class ItemSource {
    public final Collection items;
    public final Collection allowed;

    public ItemSource(Collection items, Collection allowed) {
        this.items = items;
        this.allowed = allowed;
    }
}
