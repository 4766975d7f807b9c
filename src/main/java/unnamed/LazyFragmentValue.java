/*
 * On demand, computes one of two values about an AddPlanningTaskFragment, chosen by kind. Kind 0
 * returns HashUtils.withPrefix of the fragment's hash code with a fixed name prefix. Any other
 * kind reports whether the view is active and the binding is set.
 */
package unnamed;

import ir.privitra.app.AddPlanningTaskFragment;

public final class LazyFragmentValue implements Action {
    public final int kind;
    public final AddPlanningTaskFragment fragment;
    public LazyFragmentValue(AddPlanningTaskFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HashUtils.withPrefix(this.fragment.hashCode(), "AddPlanningTaskFragment-");
            default:
                return this.fragment.isViewActive && this.fragment.binding != null;
        }
    }
}
