/*
 * Keeps handler maps per class; subscribe adds a Logger2 under the BaseHttpClient key.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry implements EventPublisher {

    public final HashMap handlers = new HashMap();

    public ArrayDeque pendingEvents = new ArrayDeque();

    /** The listeners registered with the registry. */
    public final java.util.ArrayList listeners = new java.util.ArrayList();

    public final void subscribe(Logger2 logger2) {
        Unit unit = Unit.INSTANCE;
        // Locking on this makes the check-then-create of the inner map atomic. The inner
        // ConcurrentHashMap acts as a set with Unit values, so subscribing the same logger twice
        // keeps one entry.
        synchronized (this) {
            HashMap map = this.handlers;
            if (!map.containsKey(BaseHttpClient.class)) {
                map.put(BaseHttpClient.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) map.get(BaseHttpClient.class)).put(logger2, unit);
        }
    }
}
