/*
 * Keeps final references to the word books screen's root layout and its book list, both set once
 * in the constructor.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the word books screen: its root and the list of books. */
public final class WordsBooksBinding {
    public final ConstraintLayout root;
    public final RecyclerView bookList;

    public WordsBooksBinding(ConstraintLayout root, RecyclerView bookList) {
        this.root = root;
        this.bookList = bookList;
    }
}
