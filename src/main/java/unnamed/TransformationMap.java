/*
 * A raw HashMap with only a presizing constructor; keys and values are not typed.
 */
package unnamed;

import java.util.HashMap;

/** The transformations of a request by the resource class they apply to. */
public final class TransformationMap extends HashMap {
    public TransformationMap(int initialCapacity) {
        super(initialCapacity);
    }
}
