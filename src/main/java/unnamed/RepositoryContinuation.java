/*
 * Holds the state of a suspended repository execute call; when it is resumed, it records the value
 * and calls execute again with itself so the call continues.
 */
package unnamed;

public final class RepositoryContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public FlowSource cachedFlow;
    public StoreOwner cachedOwner;
    public final StoreOwner repository;

    public RepositoryContinuation(StoreOwner repository, ContinuationBase completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspending call.
        this.label |= 0x80000000;
        return this.repository.execute(this);
    }
}
