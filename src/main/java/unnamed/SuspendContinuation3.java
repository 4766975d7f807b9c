/*
 * Holds resumption state for SuspendingTask.execute: its fields keep values saved across
 * suspensions and label records the step. invokeSuspend stores the result, sets label's sign bit
 * and calls execute again with this object.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public SuspendingTask L$0;
    public TaskState L$1;
    public Object L$2;
    public Object L$3;
    public ValueRef L$4;
    public ValueRef L$5;
    public ValueRef L$6;
    public ValueRef L$7;
    public Object result;
    public int label;
    public final SuspendingTask this$0;

    public SuspendContinuation3(SuspendingTask suspendingTask, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = suspendingTask;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, null, null, null, this);
    }
}
