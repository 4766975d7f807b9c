package unnamed;

/** What is known about a new stream of a call when its tracer is made. */
public final class ProviderCall {
}
