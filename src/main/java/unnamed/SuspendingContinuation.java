/*
 * Continuation holding the saved locals of a suspending call made through owner; resuming stores
 * the result, sets the top bit of label and calls owner.invoke again with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingContinuation extends ContinuationBase {
    public final ContinuationOwner owner;
    public Object result;
    public int label;
    public StoreState stateMachine;
    public StateHandler currentHandler;
    public Object savedValueP;
    public Object savedValueQ;
    public DataStoreHolder callState;

    public SuspendingContinuation(ContinuationOwner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
