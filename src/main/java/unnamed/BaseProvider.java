/*
 * Abstract provider whose single method turns a call and a scope into an AppSettings result.
 */
package unnamed;

/** Makes the tracer of a new stream of a call, from the stream's information and headers. */
public abstract class BaseProvider {
    public abstract AppSettings provide(ProviderCall call, ProviderScope scope);
}
