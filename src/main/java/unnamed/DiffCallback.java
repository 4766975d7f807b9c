/*
 * Forwards each change that a list diff reports straight to the matching RecyclerView adapter
 * notification, one to one, with positions and counts unchanged.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands a list diff's changes to an adapter (kind 7: a planning task list), so only the changed
 * rows are redrawn.
 */
public final class DiffCallback implements ListUpdateCallback {
    public final int kind;
    public final RecyclerView.Adapter adapter;

    public DiffCallback(int kind, RecyclerView.Adapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        this.adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        this.adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        this.adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload is passed on so the adapter can bind a partial update to the existing row
        // instead of rebinding it fully.
        this.adapter.notifyItemRangeChanged(position, count, payload);
    }
}
