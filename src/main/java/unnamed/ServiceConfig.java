/*
 * Lookup tables for the per-method settings of a channel; both maps start empty and defaultInfo
 * stays null until it is set.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The service config of a channel: method settings by full method name, by service name, and the
 * default for methods named in neither.
 */
public final class ServiceConfig {
    public final Map byMethod = new HashMap();
    public final Map byService = new HashMap();
    public MethodInfo defaultInfo;
}
