/*
 * A single-method callback that takes one untyped value, which receivers cast as needed.
 */
package unnamed;

/**
 * Receives one event or value.
 */
public interface EventConsumer {
    void accept(Object input);
}
