/*
 * Holds one row's binding so the adapter can reach its views when it binds the row.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a ContentAdapter that keeps the row's binding.
 */
public final class ChapterHolder extends RecyclerView.ViewHolder {
    public final QuizListBinding binding;

    public ChapterHolder(QuizListBinding binding) {
        // The binding's root becomes the holder's item view, so the row view and its binding are
        // recycled together.
        super(binding.root);
        this.binding = binding;
    }
}
