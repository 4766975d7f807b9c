/*
 * Holds the state of a suspending call on SuspendRepository: a saved frame, the last result, and
 * an int state word that resuming sends back to the owner.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {

    public AppContext frame;
    public Object input;
    public int state;
    public final SuspendRepository owner;

    public SuspendContinuation(SuspendRepository owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Sets the top bit of state, so 2 becomes 0x80000002, before this same object is passed
        // back to the owner's resume.
        this.state |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
