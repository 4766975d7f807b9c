/*
 * Holds the resumption state of a suspending SuspendRepository.execute call. invokeSuspend records
 * the delivered result, marks state as resumed and calls execute again, passing this same frame
 * back.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
    public final SuspendRepository repository;
    public Object resultHolder;
    public int state;
    public RepositoryEntry value;

    public ResultContinuation(SuspendRepository suspendRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.repository = suspendRepository;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.resultHolder = obj;
        // the sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.repository.execute(this);
    }
}
