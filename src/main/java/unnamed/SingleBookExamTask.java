package unnamed;

import ir.privitra.app.SingleBookExamFragment;

/**
 * The action field picks what invoke() yields. 0 gives a string built from the fragment's hash
 * code, 1 and 2 tell whether the fragment is still active (its calls' callbacks check it), and any
 * other value navigates back.
 */
public final class SingleBookExamTask implements Action {

    public final int action;

    public final SingleBookExamFragment fragment;

    public SingleBookExamTask(SingleBookExamFragment singleBookExamFragment, int i) {
        this.action = i;
        this.fragment = singleBookExamFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        SingleBookExamFragment singleBookExamFragment = this.fragment;
        switch (i) {
            case 0:
                return "SingleBookExamFragment-" + singleBookExamFragment.hashCode();
            case 1:
                return singleBookExamFragment.isActive;
            case 2:
                return singleBookExamFragment.isActive;
            default:
                // For any other action this pops the back stack and returns Unit.
                ViewUtils.findNavController(singleBookExamFragment).popBackStack();
                return kotlin.Unit.INSTANCE;
        }
    }
}
