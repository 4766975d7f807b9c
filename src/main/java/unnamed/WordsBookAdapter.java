package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.R;

import java.util.ArrayList;

/**
 * The word books of the student's grade, in the book rows of the other book lists: cover, title
 * and how many words the book has. Tapping a book opens its word lessons.
 */
public final class WordsBookAdapter extends RecyclerView.Adapter<BookViewHolder> {
    public ArrayList books = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.books.size();
    }

    @Override
    public final BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringUtils2.inflate(parent, 2131558620, parent, false);
        BookViewHolder holder = new BookViewHolder(view);
        holder.coverImage = (ImageView) view.findViewById(2131362409);
        holder.title = (TextView) view.findViewById(2131363097);
        holder.selectionView = view.findViewById(2131363094);
        holder.questionCount = (TextView) view.findViewById(2131363098);
        holder.actionsContainer = (LinearLayout) view.findViewById(2131361959);
        holder.expandButton = (ImageButton) view.findViewById(2131362028);
        return holder;
    }

    @Override
    public final void onBindViewHolder(BookViewHolder holder, int position) {
        ExamBook book = (ExamBook) this.books.get(position);
        holder.title.setText(book.title);
        if (book.imageUrl != null) {
            ViewUtils2.loadImage(holder.coverImage, book.imageUrl);
        } else {
            holder.coverImage.setImageDrawable(null);
        }
        holder.questionCount.setText(book.wordCount + " \u0644\u063a\u062a");
        holder.selectionView.setVisibility(8);
        holder.actionsContainer.setVisibility(8);
        holder.expandButton.setVisibility(8);
        int bookId = book.id;
        holder.itemView.setOnClickListener(view -> {
            Bundle arguments = new Bundle();
            arguments.putInt("bookId", bookId);
            Navigation.findNavController(view).navigate(R.id.wordsLessonsFragment, arguments);
        });
    }
}
