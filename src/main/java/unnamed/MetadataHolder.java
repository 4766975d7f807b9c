package unnamed;

/**
 * A listener of player analytics events. Every event has a no-op default, so listeners take only
 * the events they need.
 */
public interface MetadataHolder {
}
