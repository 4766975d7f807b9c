package unnamed;

import android.view.View;

import java.util.LinkedHashSet;

/**
 * Click on a book row of the final-exam books list: opens or closes the row's actions (the
 * barom file's open, share and save buttons), as the row's expand button does.
 */
public final class TitleClickListener implements View.OnClickListener {
    public final PurchaseAdapter adapter;
    public final BookViewHolder holder;
    public final String title;
    public final int kind;

    public TitleClickListener(PurchaseAdapter adapter, BookViewHolder holder, String title, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // A row being removed or not yet laid out has no position; the click is ignored.
        if (position == -1) {
            return;
        }
        ExamBook book = (ExamBook) adapter.items.get(position);
        LinkedHashSet expanded = (LinkedHashSet) adapter.selectedIds;
        Integer id = Integer.valueOf(book.id);
        boolean expand = !expanded.remove(id);
        if (expand) {
            expanded.add(id);
        }
        adapter.setActionsExpanded(holder, book.id, expand, true);
    }
}
