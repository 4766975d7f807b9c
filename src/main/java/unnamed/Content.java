/*
 * An immutable bundle of one row's four views and an int kind, each set once by the constructor
 * and never changed.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of a selectable education-level row: the clickable container, its progress bar, the
 * layout that shows the selection and the text.
 */
public final class Content {
    public final int kind;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final LinearLayout selectableLayout;
    public final TextView textView;

    /**
     * kind is the last parameter but the first field; pass the views in the order container,
     * progress bar, selectable layout, text.
     */
    public Content(LinearLayout container, ProgressBar progressBar, LinearLayout selectableLayout, TextView textView, int kind) {
        this.kind = kind;
        this.container = container;
        this.progressBar = progressBar;
        this.selectableLayout = selectableLayout;
        this.textView = textView;
    }
}
