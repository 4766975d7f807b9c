/*
 * View holder that keeps a QuizListBinding and hands its root, cast to FrameLayout, to the base
 * holder.
 */
package unnamed;

import android.widget.FrameLayout;

public final class AnalysisRowHolder extends ViewHolderBase {
    public final QuizListBinding binding;

    public AnalysisRowHolder(QuizListBinding quizListBinding) {
        super((FrameLayout) quizListBinding.root);
        this.binding = quizListBinding;
    }
}
