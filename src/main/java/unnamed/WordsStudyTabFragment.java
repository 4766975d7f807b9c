package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.MainActivity;
import ir.privitra.app.WordsLessonsFragment;

import java.util.ArrayList;

/**
 * The "study words" tab of a word book: its lessons with their word counts; a lesson opens its words for study.
 */
public final class WordsStudyTabFragment extends BaseFragment {
    public RecyclerView list;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), 1, false));
        this.list = recyclerView;
        return recyclerView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList items = new ArrayList();
        Cursor cursor = AppSettings.getDatabase().rawQuery("SELECT l.lesson_id, l.lesson_name, l.is_a, COUNT(w.word_id) FROM lessons l LEFT JOIN words w ON w.lesson_id = l.lesson_id AND w.book_id = l.book_id WHERE l.book_id = ? GROUP BY l.lesson_id ORDER BY l.lesson_id", new String[]{String.valueOf(WordsLessonsFragment.lessonId)});
        try {
            while (cursor.moveToNext()) {
                items.add(new ListItem(String.valueOf(items.size() + 1), cursor.getString(1), cursor.getInt(0), cursor.getInt(3), cursor.getInt(2)));
            }
        } finally {
            cursor.close();
        }
        this.list.setAdapter(new ItemListAdapter((MainActivity) requireActivity(), items, -1, 0));
    }
}
