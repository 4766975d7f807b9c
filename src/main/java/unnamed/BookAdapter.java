/*
 * RecyclerView adapter over a list of ExamBook. createRow builds each row and looks up its views.
 * showBook fills the row with a count text made from questionCount. Each bound row gets a kind-5
 * OnClickDispatcher that carries the adapter and the holder. createRow and showBook are static and
 * use no adapter state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The books of the new-study screen (the recently studied ones or all of a grade), in the same
 * book rows as the final-exam books list without their actions. Tapping a book opens its study.
 */
public final class BookAdapter extends RecyclerView.Adapter<BookViewHolder> {
    public final AppActivity activity;
    public final ArrayList<ExamBook> items;

    /**
     * The list is stored as given, not copied, so later changes to it show only after a notify
     * call.
     */
    public BookAdapter(AppActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRow(parent);
    }

    @Override
    public final void onBindViewHolder(BookViewHolder holder, int position) {
        ExamBook book = this.items.get(position);
        // The count text is questionCount, a space and a fixed word; for example, 25 gives "25 "
        // followed by that word.
        showBook(holder, book, book.questionCount + " \u0633\u0648\u0627\u0644");
        // A new listener is set on every bind and replaces the one left from the row's previous
        // item.
        holder.itemView.setOnClickListener(new OnClickDispatcher(5, this, holder));
    }

    /** A book row (the final-exam books' row layout) with its views looked up. */
    static BookViewHolder createRow(ViewGroup parent) {
        View view = StringUtils2.inflate(parent, 2131558620, parent, false);
        BookViewHolder holder = new BookViewHolder(view);
        // The views are looked up once, when the row is made, and kept on the holder, so binding
        // doesn't search the view tree again.
        holder.coverImage = (ImageView) view.findViewById(2131362409);
        holder.title = (TextView) view.findViewById(2131363097);
        holder.selectionView = view.findViewById(2131363094);
        holder.questionCount = (TextView) view.findViewById(2131363098);
        holder.actionsContainer = (LinearLayout) view.findViewById(2131361959);
        holder.expandButton = (ImageButton) view.findViewById(2131362028);
        holder.firstButton = (ImageButton) view.findViewById(2131362030);
        holder.secondButton = (ImageButton) view.findViewById(2131362029);
        holder.thirdButton = (ImageButton) view.findViewById(2131362027);
        return holder;
    }

    /**
     * Shows a book in a row: cover, title and the count text. The whole row opens the book, so
     * the selection mark and the exam actions are hidden.
     */
    static void showBook(BookViewHolder holder, ExamBook book, String count) {
        holder.title.setText(book.title);
        // Without an image URL the cover is cleared, so a reused row doesn't keep the previous
        // book's cover.
        if (book.imageUrl != null) {
            ViewUtils2.loadImage(holder.coverImage, book.imageUrl);
        } else {
            holder.coverImage.setImageDrawable(null);
        }
        holder.questionCount.setText(count);
        // 8 is View.GONE: these views take no space, rather than leaving a blank gap.
        holder.selectionView.setVisibility(8);
        holder.actionsContainer.setVisibility(8);
        holder.expandButton.setVisibility(8);
    }
}
