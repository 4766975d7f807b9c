/*
 * Static references to the JDK's immutable empty list and map; adding to either throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Shared immutable empty collections. */
public final class EmptyCollections {

    public static final List LIST = Collections.emptyList();

    public static final Map EMPTY_MAP = Collections.emptyMap();

    private EmptyCollections() {
    }
}
