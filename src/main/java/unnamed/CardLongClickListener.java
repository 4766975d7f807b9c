/*
 * Shows a short toast: a fixed label followed by the title of the book at the holder's current
 * position.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

/** Long press on a book row's barom button: names what a click on it opens. */
public final class CardLongClickListener implements View.OnLongClickListener {
    public final PurchaseAdapter adapter;
    public final BookViewHolder holder;

    public CardLongClickListener(PurchaseAdapter adapter, BookViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, meaning the holder is not bound to an item, so the long
        // press is not consumed.
        if (position == -1) {
            return false;
        }
        ExamBook book = (ExamBook) adapter.items.get(position);
        Toast.makeText(view.getContext(), "بارم\u200cبندی " + book.title, Toast.LENGTH_SHORT).show();
        return true;
    }
}
