/*
 * Action that removes the book's id from the category's selection, refreshes the whole list and
 * then calls the adapter's onDeselect.
 */
package unnamed;

import kotlin.Unit;

/**
 * End of a press-and-hold on a book chip in removal mode: the book leaves its category's
 * selection and the list is refreshed.
 */
public final class BookAction implements Action {
    public final BookSection category;
    public final ExamBook book;
    public final BookSelectionAdapter adapter;
    public final int mode;

    public BookAction(BookSection category, ExamBook book, BookSelectionAdapter adapter, int mode) {
        this.category = category;
        this.book = book;
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Removing an id that isn't selected changes nothing, but the refresh and the callback
        // still run.
        this.category.selectedIds.remove(Integer.valueOf(this.book.id));
        this.adapter.notifyDataSetChanged();
        this.adapter.onDeselect.invoke();
        return Unit.INSTANCE;
    }
}
