/*
 * Only the constructor is defined here: it hands completion, the continuation resumed with the
 * function's final result, to ContinuationImpl, and subclasses add the saved locals and
 * invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The continuation of a suspending function compiled to a state machine: it keeps the function's
 * locals and resume label across suspensions, and invokeSuspend re-enters the function with the
 * result it was resumed with.
 */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
