/*
 * invoke takes the argument and the caller's continuation and, as a suspending function does,
 * returns either its result or COROUTINE_SUSPENDED.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspending function of one argument; resuming its continuation calls it again with a null
 * argument, the state coming from the continuation.
 */
public interface ContinuationOwner {
    Object invoke(Object argument, Continuation continuation);
}
