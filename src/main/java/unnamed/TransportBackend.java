package unnamed;

/** A destination analytics events are uploaded to (the backend a record names). */
public interface TransportBackend {
}
