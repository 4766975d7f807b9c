/*
 * Computes one of two values about a PlanningFragment, chosen by a kind fixed at construction.
 */
package unnamed;

/**
 * Actions of the planning book picker, chosen by kind: 0 gives the key its calls are registered
 * under; 1 tells whether its view is still there, so a late answer is dropped.
 */
public final class PlanningHelper implements Action {
    public final PlanningFragment fragment;
    public final int kind;

    public PlanningHelper(PlanningFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Fragment's hashCode is the object's identity hash, so each fragment instance
                // gets its own key.
                return "PlanningFragment-" + fragment.hashCode();
            default:
                // Every kind other than 0 lands here, and the result is a Boolean.
                return fragment.binding != null;
        }
    }
}
