/*
 * Builds its page as one full-size vertical RecyclerView. On every resume it runs the subclass's
 * query, turns each row into a numbered ListItem and installs a fresh ItemListAdapter. Subclasses
 * only supply the query and row kind.
 */
package unnamed;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.MainActivity;
import ir.privitra.app.WordsLessonsFragment;

import java.util.ArrayList;

/**
 * A tab of a word book's lessons pager: a list of the book's lessons, each with a word count. The
 * tabs differ in which lessons and words they count (their query: lesson id, name, is_a, count
 * for the book id) and in the row kind of ItemListAdapter, which decides what a lesson opens.
 */
public abstract class WordsLessonsTabFragment extends BaseFragment {
    /** Every lesson of the book with its number of words (0 for a lesson without words). */
    protected static final String ALL_LESSONS = "SELECT l.lesson_id, l.lesson_name, l.is_a, COUNT(w.word_id) FROM lessons l LEFT JOIN words w ON w.lesson_id = l.lesson_id AND w.book_id = l.book_id WHERE l.book_id = ? GROUP BY l.lesson_id ORDER BY l.lesson_id";

    /**
     * Set in onCreateView, which runs before onResume, so onResume can use it.
     */
    public RecyclerView list;
    private final String query;
    private final int rowKind;

    protected WordsLessonsTabFragment(String query, int rowKind) {
        this.query = query;
        this.rowKind = rowKind;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        // -1 is MATCH_PARENT for both width and height.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Orientation 1 is vertical, and false keeps items in top-to-bottom order.
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), 1, false));
        this.list = recyclerView;
        return recyclerView;
    }

    /** Read each time the page shows, so words marked or unmarked meanwhile are counted. */
    @Override
    public final void onResume() {
        super.onResume();
        ArrayList items = new ArrayList();
        // WordsLessonsFragment.lessonId, as text, fills the query's single placeholder.
        Cursor cursor = AppSettings.getDatabase().rawQuery(this.query, new String[]{String.valueOf(WordsLessonsFragment.lessonId)});
        try {
            while (cursor.moveToNext()) {
                // The columns are id 0, name 1, is_a 2 and count 3. The first argument numbers
                // rows from 1, so the third row shows "3".
                items.add(new ListItem(String.valueOf(items.size() + 1), cursor.getString(1), cursor.getInt(0), cursor.getInt(3), cursor.getInt(2)));
            }
        } finally {
            // Closes the cursor even if reading a row throws.
            cursor.close();
        }
        // A new adapter replaces the old one each time, so the counts shown stay current.
        this.list.setAdapter(new ItemListAdapter((MainActivity) requireActivity(), items, -1, this.rowKind));
    }
}
