/*
 * run takes the caller's Continuation as its last argument, the shape a suspending function has
 * when called from Java.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Runs a suspending block for its owner: the block is given the result listener, then resumed. */
public interface SuspendReceiver {
    Object run(QuestionCountListener block, Continuation continuation);
}
