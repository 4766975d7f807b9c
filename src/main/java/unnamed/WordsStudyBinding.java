/*
 * Keeps final references to the lesson words screen's root, its word list and the empty message,
 * all set once in the constructor.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the lesson words screen: the word list and the message shown when it is empty. */
public final class WordsStudyBinding {
    public final ConstraintLayout root;
    public final RecyclerView lvResults;
    public final TextView noResultsText;

    public WordsStudyBinding(ConstraintLayout root, RecyclerView lvResults, TextView noResultsText) {
        this.root = root;
        this.lvResults = lvResults;
        this.noResultsText = noResultsText;
    }
}
