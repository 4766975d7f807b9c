/*
 * A plain holder: an ArrayMap of callbacks keyed by tag and an int stage that starts at 0.
 */
package unnamed;

import androidx.collection.ArrayMap;

/**
 * The lifecycle callbacks a fragment keeps for the helpers attached to it, by tag, and how far
 * the fragment's lifecycle has gone: 0 not yet created, 1 created, 2 started, 3 resumed,
 * 4 stopped, 5 destroyed.
 */
public final class LifecycleStore {
    public final ArrayMap callbacks = new ArrayMap();
    public int started;
}
