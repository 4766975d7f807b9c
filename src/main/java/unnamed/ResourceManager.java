package unnamed;

import java.util.HashMap;

/**
 * The engine behind the in-memory resource cache and the reference counts of the sessions using
 * it.
 */
public final class ResourceManager {
    public final HashMap referenceCounts = new HashMap<>();
    public final PooledResourceEngine engine;

    public ResourceManager(PooledResourceEngine engine) {
        this.engine = engine;
    }

    /** The engine's release hook. */
    public interface PooledResourceEngine {
        void release();
    }
}
