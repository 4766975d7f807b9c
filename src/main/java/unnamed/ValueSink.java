/*
 * Lets a deferred dependency's provider be handed over, and can also serve as an encoding context
 * whose add methods return a sink.
 */
package unnamed;

/**
 * Takes a value once the provider of a deferred dependency is available: setValueFrom reads it
 * with get().
 */
public interface ValueSink {
    void setValueFrom(DependencyProvider source);

    /**
     * As the context a value encoder (ValueWriter) writes into: takes the value as a string or a
     * boolean. A sink that only stands in for a deferred dependency takes no encoded values.
     */
    default ValueSink addString(String value) throws java.io.IOException {
        throw new UnsupportedOperationException("Not an encoder context");
    }

    /**
     * This has the same default as addString, so an implementation must override both before
     * values can be written into it.
     */
    default ValueSink addBoolean(Boolean value) throws java.io.IOException {
        throw new UnsupportedOperationException("Not an encoder context");
    }
}
