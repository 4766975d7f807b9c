package unnamed;

/**
 * The key of a cached image resource or of a request's signature: keys are compared with equals
 * and hashCode, so equal keys find the same cache entry.
 */
public interface Key {
}
