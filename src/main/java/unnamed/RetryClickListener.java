package unnamed;

import android.view.View;

import ir.privitra.app.NewExamOrQuizFragment;

/**
 * The retry button of the exam/quiz book lists: hides itself, shows the lists again and repeats
 * the request for the same education levels.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final NewExamOrQuizFragment fragment;
    public final String edus;
    public final PaymentItemBinding binding;
    public final int mode;

    public RetryClickListener(NewExamOrQuizFragment fragment, String edus, PaymentItemBinding binding, int mode) {
        this.fragment = fragment;
        this.edus = edus;
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        view.setVisibility(View.GONE);
        ((View) this.binding.firstRecycler).setVisibility(View.VISIBLE);
        ((View) this.binding.secondRecycler).setVisibility(View.VISIBLE);
        this.fragment.loadBooks(this.edus);
    }
}
