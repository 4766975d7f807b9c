/*
 * Keeps the binding a row was built from next to the row's view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a ContentAdapter that keeps the row's binding.
 */
public final class SectionHolder extends RecyclerView.ViewHolder {
    public final ArrayPoolHolder binding;

    public SectionHolder(ArrayPoolHolder binding) {
        // The binding's first element must be the row's View, or this cast fails.
        super((android.view.View) binding.getFirst());
        this.binding = binding;
    }
}
