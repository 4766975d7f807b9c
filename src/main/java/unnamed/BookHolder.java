/*
 * ViewHolder whose item view is the binding's card. It keeps the binding so a binder reaches the
 * cover and title without lookups.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a ContentAdapter that keeps the row's binding.
 */
public final class BookHolder extends RecyclerView.ViewHolder {
    public final BookBinding binding;

    public BookHolder(BookBinding binding) {
        super(binding.card);
        this.binding = binding;
    }
}
