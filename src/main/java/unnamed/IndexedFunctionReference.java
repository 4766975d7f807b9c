/*
 * The receiver fixed at construction is the fragment. invoke casts it and the argument, then
 * dispatches on index. The other constructor values go to FunctionReferenceImpl, which describes
 * the referenced method by owner, name and signature.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a one-argument method of the planning purchase dialog, handed to its list
 * adapter; index says which method:
 * 9 onSelectionChanged (the adapter's selection moved to the option),
 * 10 onSelectionRequested (a row asks to be selected; the adapter selects it and then reports
 * the change through the index-9 reference).
 */
public final class IndexedFunctionReference extends FunctionReferenceImpl implements Function1 {
    public final int index;

    public IndexedFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int index) {
        super(arity, receiver, owner, name, signature, flags);
        this.index = index;
    }

    @Override
    public final Object invoke(Object argument) {
        PlanningPurchaseFragment fragment = (PlanningPurchaseFragment) this.receiver;
        PlanningPurchaseOption option = (PlanningPurchaseOption) argument;
        switch (index) {
            case 9:
                fragment.onSelectionChanged(option);
                break;
            // Every index other than 9 lands here, so 10 and any unknown index make the adapter
            // select the option.
            default:
                fragment.subscriptionAdapter.selectPlan(option);
                break;
        }
        return Unit.INSTANCE;
    }
}
