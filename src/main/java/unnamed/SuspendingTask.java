/*
 * Four untyped arguments and a trailing Continuation; because a resume passes nulls,
 * implementations must read their state from the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspending task of four arguments; resuming its continuation re-enters execute with null
 * arguments, the state coming from the continuation.
 */
public interface SuspendingTask {
    Object execute(Object first, Object second, Object third, Object fourth, Continuation continuation);
}
