/*
 * Toggles the book's id in the category's selected set, redraws only this holder's row and then
 * calls the adapter's onDeselect.
 */
package unnamed;

import android.view.View;

/**
 * Tap on a book chip: the book is selected or unselected within its category.
 */
public final class BookClickListener implements View.OnClickListener {
    public final BookSection category;
    public final ExamBook book;
    public final BookSelectionAdapter adapter;
    public final WeeklyPlanViewHolder holder;
    public final int mode;

    public BookClickListener(BookSection category, ExamBook book, BookSelectionAdapter adapter, WeeklyPlanViewHolder holder, int mode) {
        this.category = category;
        this.book = book;
        this.adapter = adapter;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        Integer id = Integer.valueOf(this.book.id);
        java.util.Set selected = this.category.selectedIds;
        // remove returns false when the id was absent, so one call does both jobs. For example,
        // absent id 7 gets added and present id 7 gets removed.
        if (!selected.remove(id)) {
            selected.add(id);
        }
        // The position is read at click time, not when the listener was made, so it follows a row
        // that has moved. Only this row is redrawn, unlike BookAction's full refresh.
        this.adapter.notifyItemChanged(this.holder.getPosition());
        // Called after both selecting and unselecting.
        this.adapter.onDeselect.invoke();
    }
}
