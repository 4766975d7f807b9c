/*
 * A raw mutable ArrayList, so it keeps insertion order and the same listener may appear twice.
 */
package unnamed;

import java.util.ArrayList;

/** The listeners registered on one group, in the order they were added. */
public final class ListenerGroup {
    public final ArrayList listeners = new ArrayList();
}
