/*
 * A single-method callback; the event's type is left open as Object.
 */
package unnamed;

/** Handles a failed connection attempt; gets the event that reports it. */
public interface FailureHandler {
    void handle(Object event);
}
