/*
 * Resumption object for a ContinuationOwner: invokeSuspend stores the resumed value in result,
 * sets the sign bit of label, and calls owner.invoke again with null and this object.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class OwnerContinuation extends ContinuationBase {
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public int label;
    public final ContinuationOwner owner;
    public Ref.ObjectRef param0;
    public CoroutineOwner param1;
    public Object result;

    public OwnerContinuation(ContinuationOwner continuationOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = continuationOwner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
