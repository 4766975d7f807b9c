/*
 * Sends a long press to the adapter's long-select callback, passing the book when there is one and
 * the category otherwise, and always consumes the event.
 */
package unnamed;

import android.view.View;

/**
 * Long press on a category row or on one of its book chips: the adapter's long-select callback
 * receives the category or the book.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final BookSection category;
    public final ExamBook book;
    public final BookSelectionAdapter adapter;
    public final Encoder2 binding;

    /**
     * Category-row form: book stays null, so onLongClick reports the category.
     */
    public LongClickHandler(BookSection category, BookSelectionAdapter adapter, Encoder2 binding) {
        this.category = category;
        this.book = null;
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Book-chip form: the book wins over the category in onLongClick.
     */
    public LongClickHandler(BookSection category, ExamBook book, BookSelectionAdapter adapter) {
        this.category = category;
        this.book = book;
        this.adapter = adapter;
        this.binding = null;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.onLongSelect.invoke(this.book != null ? this.book : this.category);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
