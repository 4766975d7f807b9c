/*
 * Maps the exam form's question-type radio button to fragment.questionType, then refreshes the
 * submit button and saves the form.
 */
package unnamed;

import android.widget.RadioGroup;

import ir.privitra.app.SingleBookExamFragment;

/**
 * The question-type radio group of the exam form: the first button is 1, the second 2.
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final SingleBookExamFragment fragment;

    public CheckedChangeListener(int mode, SingleBookExamFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SingleBookExamFragment fragment = this.fragment;
        // Any other id, such as the -1 reported when the group is cleared, gives 0.
        if (checkedId == 2131362734) {
            fragment.questionType = 1;
        } else if (checkedId == 2131362733) {
            fragment.questionType = 2;
        } else {
            fragment.questionType = 0;
        }
        // The question type is set first, because the submit button and the saved state both
        // depend on it.
        fragment.updateSubmitButton();
        fragment.saveState();
    }
}
