/*
 * Declares a one-method sink that is handed a single value.
 */
package unnamed;

/** Receives one value when it is delivered. */
public interface ValueConsumer {
    void deliver(Object value);
}
