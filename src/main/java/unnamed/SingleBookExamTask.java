package unnamed;

import ir.privitra.app.SingleBookExamFragment;

/**
 * The action field picks what a() yields. 0 gives a string built from the fragment's hash code, 1
 * and 2 give the view-model factory, and any other value navigates.
 */
public final class SingleBookExamTask implements le1 {

    public final int action;

    public final SingleBookExamFragment fragment;

    public SingleBookExamTask(SingleBookExamFragment singleBookExamFragment, int i) {
        this.action = i;
        this.fragment = singleBookExamFragment;
    }

    @Override
    public final Object a() {
        int i = this.action;
        SingleBookExamFragment singleBookExamFragment = this.fragment;
        switch (i) {
            case 0:
                return wy0.o(singleBookExamFragment.hashCode(), "SingleBookExamFragment-");
            case 1:
                return singleBookExamFragment.viewModelFactory;
            case 2:
                return singleBookExamFragment.viewModelFactory;
            default:
                // For any other action this navigates through dg.x(...).g() and returns e74.a as
                // the result.
                dg.x(singleBookExamFragment).g();
                return e74.a;
        }
    }
}
