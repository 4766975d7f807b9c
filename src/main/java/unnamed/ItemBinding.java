/*
 * Holds the views of one exam or analysis card, so an adapter can bind them directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View holder of an exam or analysis card: the card, three lines of text whose roles differ per
 * layout (status, date, name or description), and the title.
 */
public final class ItemBinding {
    public final MaterialCardView card;
    public final View root;
    public final TextView firstLine;
    public final TextView secondLine;
    public final TextView thirdLine;
    public final TextView titleView;

    public ItemBinding(MaterialCardView card, TextView firstLine, TextView secondLine, TextView thirdLine, TextView titleView) {
        this.card = card;
        // root is the card itself. Code that needs a plain View and code that needs the
        // MaterialCardView get the same object.
        this.root = card;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.titleView = titleView;
    }
}
