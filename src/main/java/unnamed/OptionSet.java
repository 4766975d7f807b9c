/*
 * A mutable map of values that callers read and fill directly.
 */
package unnamed;

import java.util.HashMap;

/** Options given to a configured instance, by key. */
public final class OptionSet {
    public final HashMap values = new HashMap();
}
