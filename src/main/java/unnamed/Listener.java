/*
 * Both methods have empty default bodies, so an implementation overrides only the one its source
 * calls and the other stays a no-op.
 */
package unnamed;

import androidx.media3.common.FlagSet;

/**
 * Told when something it watches moves on: an event dispatcher calls onIterationFinished with a
 * listener and the events it was sent in the finished round; an observable state calls update with
 * the listener that is being updated once its value is set.
 */
public interface Listener {
    default void onIterationFinished(Object listener, FlagSet flags) {
    }

    default void update(Object listener) {
    }
}
