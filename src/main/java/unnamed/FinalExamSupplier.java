/*
 * One Action answers two questions about one fragment. The mode is fixed at construction and picks
 * the answer, and invoke reads the fragment again on every call.
 */
package unnamed;

import ir.privitra.app.FinalExamBooksFragment;

/**
 * Suppliers of the final-exam books fragment: 0 gives the fragment's request key, 1 whether the
 * fragment is still active (checked before a response touches its views).
 */
public final class FinalExamSupplier implements Action {
    public final int mode;
    public final FinalExamBooksFragment fragment;

    public FinalExamSupplier(FinalExamBooksFragment finalExamBooksFragment, int i) {
        this.mode = i;
        this.fragment = finalExamBooksFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // A hash code of 42 gives "FinalExamBooksFragment-42", so two fragments get
                // different keys whenever their hash codes differ.
                return "FinalExamBooksFragment-" + this.fragment.hashCode();
            default:
                return Boolean.valueOf(this.fragment.isActive);
        }
    }
}
