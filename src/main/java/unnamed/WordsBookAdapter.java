/*
 * Binds ExamBook items to the shared book rows, using BookAdapter to create and fill them. Each
 * row is wired to navigate to the lessons screen with that book's id.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.R;

import java.util.ArrayList;

/**
 * The word books of the student's grade, in the book rows of the other book lists: cover, title
 * and how many words the book has. Tapping a book opens its word lessons.
 */
public final class WordsBookAdapter extends RecyclerView.Adapter<BookViewHolder> {
    /**
     * Raw list that is cast to ExamBook on bind; the row count follows its current size.
     */
    public ArrayList books = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.books.size();
    }

    @Override
    public final BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BookAdapter.createRow(parent);
    }

    @Override
    public final void onBindViewHolder(BookViewHolder holder, int position) {
        ExamBook book = (ExamBook) this.books.get(position);
        // The subtitle is the book's word count followed by a fixed suffix.
        BookAdapter.showBook(holder, book, book.wordCount + " \u0644\u063a\u062a");
        // Copied into a local so the listener keeps the id of the book bound now.
        int bookId = book.id;
        // Set again on every bind, so a recycled row always opens the book it currently shows.
        holder.itemView.setOnClickListener(view -> {
            Bundle arguments = new Bundle();
            arguments.putInt("bookId", bookId);
            Navigation.findNavController(view).navigate(R.id.wordsLessonsFragment, arguments);
        });
    }
}
