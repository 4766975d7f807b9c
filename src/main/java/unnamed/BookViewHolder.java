/*
 * Holds the views of one book-list row so they can be bound without looking them up again. The
 * constructor only passes the row view to ViewHolderBase, so every field stays null until
 * something assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of a book list: the cover, title, selection mark and question count, and the row of
 * actions (three buttons) that the expand button opens.
 */
public final class BookViewHolder extends ViewHolderBase {
    public ImageView coverImage;
    public TextView title;
    public View selectionView;
    public TextView questionCount;
    public LinearLayout actionsContainer;
    public ImageButton expandButton;
    public ImageButton firstButton;
    public ImageButton secondButton;
    public ImageButton thirdButton;

    public BookViewHolder(View itemView) {
        super(itemView);
    }
}
