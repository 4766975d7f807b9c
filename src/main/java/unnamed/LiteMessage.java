/*
 * Subclasses implement dispatch for the numbered requests, and registerDefault stores each class's
 * default instance in one shared map keyed by Class.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A generated lite message. Each class registers its default instance; dispatch answers the
 * numbered requests of the runtime (0 is-initialized, 1 set-initialized, 2 message info, 3 new
 * instance, 4 new builder, 5 default instance, 6 parser).
 */
public abstract class LiteMessage extends BaseMessage {
    /**
     * A ConcurrentHashMap, so registering from several threads is allowed; a second registration
     * for the same class replaces the first.
     */
    public static final ConcurrentHashMap defaultInstances = new ConcurrentHashMap();

    public abstract Object dispatch(int method);

    public static void registerDefault(Class type, LiteMessage defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }
}
