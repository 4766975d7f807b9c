package unnamed;

/**
 * The publishing side of an event registry, beside its subscribing side (Registry). The
 * registry declares no publishing call of its own here, so the type only marks the role.
 */
public interface EventPublisher {
}
