/*
 * Keeps a LinkedHashMap that stays null until something fills it, so an empty holder allocates no
 * map. size and clear both handle the null.
 */
package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map made only when its first entry is put; until then it is empty and has no delegate. */
public class LazyMapHolder implements Serializable {
    public LinkedHashMap delegate;

    /** The map holding the entries, or null while there are none yet. */
    public final Map delegateOrNull() {
        return this.delegate;
    }

    public final int size() {
        // A null delegate counts as size 0.
        return this.delegate == null ? 0 : this.delegate.size();
    }

    public final void clear() {
        if (this.delegate != null) {
            this.delegate.clear();
        }
    }
}
