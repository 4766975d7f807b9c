/*
 * Reference-counted cache of shared instances, one per PooledResource object, with every call made
 * under the class lock.
 */
package unnamed;

import java.util.IdentityHashMap;

/**
 * Holds the shared resources (PooledResource) that several users borrow: the first get creates
 * the instance, each get counts a user, and the release of the last user closes it.
 */
public final class SharedResources {
    /**
     * These are identity maps, so two resource objects that are equal but distinct keep separate
     * instances.
     */
    private static final IdentityHashMap<PooledResource, Object> instances = new IdentityHashMap<>();
    private static final IdentityHashMap<PooledResource, Integer> users = new IdentityHashMap<>();

    private SharedResources() {
    }

    public static synchronized Object get(PooledResource resource) {
        Object instance = instances.get(resource);
        if (instance == null) {
            instance = resource.create();
            instances.put(resource, instance);
            users.put(resource, 0);
        }
        // Two gets make the count 2; one release then leaves 1, and the instance lives on.
        users.put(resource, users.get(resource) + 1);
        return instance;
    }

    /** Hands instance back; it must be the one get gave. Always gives null, for the caller to keep. */
    public static synchronized Object release(PooledResource resource, Object instance) {
        Object held = instances.get(resource);
        if (held == null || held != instance) {
            throw new IllegalArgumentException("Releasing the wrong instance");
        }
        int left = users.get(resource) - 1;
        if (left > 0) {
            users.put(resource, left);
        } else {
            instances.remove(resource);
            users.remove(resource);
            resource.close(instance);
        }
        return null;
    }
}
