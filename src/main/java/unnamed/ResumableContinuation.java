/*
 * Continuation for SuspendTask.execute: invokeSuspend stores the resumed value in result, sets the
 * top bit of label and calls execute again with itself.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class ResumableContinuation extends ContinuationBase {
    public final SuspendTask task;

    public Object result;
    public int label;
    public Action action;
    public Ref.ObjectRef holder;
    public long time;

    public ResumableContinuation(SuspendTask suspendTask, ContinuationBase continuationBase) {
        super(continuationBase);
        this.task = suspendTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.task.execute(0L, null, this);
    }
}
