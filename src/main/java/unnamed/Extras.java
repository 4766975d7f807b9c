/*
 * A keyed bag of creation arguments; insertion order is kept, and get gives null for an absent
 * key.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a view model is created with, by key (the owner's arguments, saved state and the like).
 */
public final class Extras {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public Object get(Object key) {
        return this.values.get(key);
    }
}
