package unnamed;

/** A backend that encodes each event for itself before it is stored for upload. */
public interface BackendFactory extends TransportBackend {
    /** The event as this backend uploads it. */
    EventPayload create(EventPayload event);
}
