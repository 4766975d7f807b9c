/*
 * A ViewHolder whose item view is the binding's root, cast to View, so bound rows reach their
 * child views through the binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a ContentAdapter that keeps the row's binding.
 */
public final class SubscriptionHolder extends RecyclerView.ViewHolder {
    public final FragmentBinding binding;

    public SubscriptionHolder(FragmentBinding binding) {
        super((android.view.View) binding.root);
        this.binding = binding;
    }
}
