/*
 * Click handler bound to one row holder. When clicked, it reads the row's current position, looks
 * up that ExamBook in the adapter's items, and navigates with the book id and title.
 */
package unnamed;

import android.view.View;

/**
 * Click on a book row of the final-exam books list: opens the book's final exams (the exam tabs
 * screen) under the row's title, for the grade the list shows when it is not the student's own.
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
        // Read at click time rather than bind time, so rows moved since binding still open their
        // current book.
        int position = holder.getBindingAdapterPosition();
        // A row being removed or not yet laid out has no position; the click is ignored.
        if (position == -1) {
            return;
        }
        ExamBook book = (ExamBook) adapter.items.get(position);
        ActionFinalExamsToFinalExamTabsDirections directions = new ActionFinalExamsToFinalExamTabsDirections(book.id, title);
        // The adapter's extra is the grade of the list, null when it is the student's own.
        if (adapter.extra != null) {
            // The grade goes in as the edu_id navigation argument only when it is set.
            directions.arguments.put("edu_id", adapter.extra);
        }
        AppContainer.getMainActivity().navController.navigate(directions);
    }
}
