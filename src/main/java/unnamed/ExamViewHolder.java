/*
 * One holder class serves two kinds of exam rows. The constructor chosen decides which binding is
 * stored, and callers cast binding back to the type they built it with.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of an exam list: of a student's results (a FragmentBinding) or of a book's final-exam PDFs
 * (an ExamTypeBinding); binding holds whichever the row was made with.
 */
public final class ExamViewHolder extends ViewHolderBase {
    public final Object binding;

    public ExamViewHolder(FragmentBinding binding) {
        super((android.view.View) binding.root);
        this.binding = binding;
    }

    public ExamViewHolder(ExamTypeBinding binding) {
        super((android.view.View) binding.root);
        this.binding = binding;
    }

    /** How many rows come after this one: near the end of a page the next page is asked for. */
    public final int getPendingCount() {
        RecyclerView.Adapter adapter = getBindingAdapter();
        if (adapter == null) {
            return 0;
        }
        // With 20 items at position 17 this gives 20 - 1 - 17 = 2. An unbound holder (position -1)
        // gives the full item count.
        return adapter.getItemCount() - 1 - getBindingAdapterPosition();
    }
}
