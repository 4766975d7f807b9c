/*
 * Wraps the final exam screen as a no-argument callback whose answer depends on kind.
 */
package unnamed;

import ir.privitra.app.ShowFinalExamFragment;

/**
 * Actions of the final exam screen, chosen by kind: 0 gives the key its calls are registered
 * under; 2, 3 and 4 (the review load, the question load and the save) tell whether the screen is
 * still active, so a late answer is dropped.
 */
public final class FragmentSupplier implements Action {
    public final ShowFinalExamFragment fragment;
    public final int kind;

    public FragmentSupplier(ShowFinalExamFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "ShowFinalExamFragment-" + fragment.hashCode();
            // Every kind other than 0 reads the active flag at call time, boxed as a Boolean.
            default:
                return fragment.active;
        }
    }
}
