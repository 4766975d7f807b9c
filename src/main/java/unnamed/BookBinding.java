/*
 * Inflates the planning book row and keeps its three views: the root card, its cover and its
 * title.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ir.privitra.app.R;

/**
 * Views of a book row: the card, the cover and the title.
 */
public final class BookBinding {
    public final MaterialCardView card;
    public final ShapeableImageView cover;
    public final TextView title;

    public BookBinding(MaterialCardView card, ShapeableImageView cover, TextView title) {
        this.card = card;
        this.cover = cover;
        this.title = title;
    }

    public static BookBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot set to false the view is returned unattached, and the parent only
        // supplies its layout params.
        View view = inflater.inflate(R.layout.item_planning_book, parent, false);
        // The cast requires the layout's root to be a MaterialCardView, or a ClassCastException is
        // thrown here. A missing cover or title id yields a null field instead of an error.
        return new BookBinding((MaterialCardView) view, (ShapeableImageView) view.findViewById(R.id.book_cover), (TextView) view.findViewById(R.id.book_title));
    }
}
