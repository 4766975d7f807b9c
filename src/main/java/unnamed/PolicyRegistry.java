/*
 * The map keeps the names in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

/** The registry of named policies; one default instance. */
public class PolicyRegistry {

    private static PolicyRegistry instance;

    public final LinkedHashMap<String, Object> policies = new LinkedHashMap<>();

    /**
     * synchronized, so concurrent first calls share one lazily made instance.
     */
    public static synchronized PolicyRegistry getDefault() {
        if (instance == null) {
            instance = new PolicyRegistry();
        }
        return instance;
    }
}
