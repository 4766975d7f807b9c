/*
 * A single-method sink, like Emitter but without the stats hook.
 */
package unnamed;

/** Takes a value, typically an error no one else handled. */
public interface ErrorConsumer {
    void accept(Object value);
}
