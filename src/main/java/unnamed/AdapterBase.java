/*
 * Default behaviour for the app's RecyclerView adapters: zero rows, and a create method that fails
 * if it is ever called. Subclasses override all three methods to supply real rows.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters; every one binds into a ViewHolderBase. By itself it is an
 * adapter of no rows (as EmptyAdapter is); the app's adapters give their rows.
 */
public abstract class AdapterBase extends RecyclerView.Adapter<ViewHolderBase> {
    @Override
    public int getItemCount() {
        // With a count of 0, RecyclerView never calls create or bind on this base class.
        return 0;
    }

    /** Never asked for while there are no rows. */
    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Failing loudly makes a subclass that reports rows without overriding this method show up
        // at once, instead of drawing blank rows.
        throw new IllegalStateException("No rows to show");
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
    }
}
