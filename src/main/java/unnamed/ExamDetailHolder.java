/*
 * Passes the binding's root view to RecyclerView.ViewHolder and keeps the binding for the adapter
 * to fill.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a ContentAdapter that keeps the row's binding.
 */
public final class ExamDetailHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ExamDetailHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
