/*
 * Holds a row's Content binding so the adapter can reach the row's views when it binds data;
 * binding.container becomes the row's item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a ContentAdapter that keeps the row's binding.
 */
public final class EduHolder extends RecyclerView.ViewHolder {
    public final Content binding;

    public EduHolder(Content binding) {
        super(binding.container);
        this.binding = binding;
    }
}
