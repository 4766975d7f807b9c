/*
 * Keeps the map itself rather than a copy, so the flag's value is whatever the map holds.
 */
package unnamed;

import java.util.Map;

/** A flag stored under its key in a shared map. */
public final class FlagOwner {
    public final Map store;
    public final Object key;

    public FlagOwner(Map store, Object key) {
        this.store = store;
        this.key = key;
    }
}
