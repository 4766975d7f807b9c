/*
 * Serves two listener roles in one class. onItemClick handles the exam screen's dropdowns (kinds 0
 * and 1), and onClick handles lesson rows (kind 2). The constructor used fixes which fields are
 * set, and onClick returns at once for any kind but 2.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import androidx.navigation.Navigation;
import ir.privitra.app.R;
import ir.privitra.app.MyItem;
import ir.privitra.app.SingleBookExamFragment;
import ir.privitra.app.WordsLessonsFragment;

/**
 * Item clicks, by kind:
 * 0 (SingleBookExamFragment, DropdownAdapter): a question source was chosen;
 * 1 (SingleBookExamFragment, DropdownAdapter): a content choice (chapters, a half-year, the whole
 *   book) was chosen;
 * 2 (ItemListAdapter, name, lesson id, position): a vocabulary lesson row was tapped, opening its
 *   study screen (list view type 0 or 2) or its quiz (view type 1) for the book the lessons
 *   screen shows.
 * A dropdown choice is marked in the adapter, the screen updated and its state saved.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener, View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object adapter;
    public final String name;
    public final int id;
    public final int position;

    /**
     * The dropdown form. name, id and position keep neutral values that onItemClick does not read.
     */
    public ItemClickListener(int kind, Object owner, Object adapter) {
        this.kind = kind;
        this.owner = owner;
        this.adapter = adapter;
        this.name = null;
        this.id = 0;
        this.position = -1;
    }

    /**
     * The row form. owner and adapter are the same list adapter, and kind is fixed at 2.
     */
    public ItemClickListener(ItemListAdapter adapter, String name, int id, int position) {
        this.kind = 2;
        this.owner = adapter;
        this.adapter = adapter;
        this.name = name;
        this.id = id;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        SingleBookExamFragment fragment = (SingleBookExamFragment) this.owner;
        DropdownAdapter dropdown = (DropdownAdapter) this.adapter;
        MyItem item = (MyItem) dropdown.items.get(position);
        Long itemId = item.getId();
        // A missing id becomes 0, and a long id is narrowed to int, which keeps its low 32 bits.
        int value = itemId != null ? (int) itemId.longValue() : 0;
        dropdown.selectPosition(position);
        if (this.kind == 0) {
            fragment.source = value;
            fragment.updateSubmitButton();
        } else {
            fragment.contentId = value;
            fragment.updateStepViews();
        }
        // saveState runs after the new value has been stored on the fragment.
        fragment.saveState();
    }

    @Override
    public void onClick(View view) {
        if (this.kind != 2) {
            return;
        }
        ItemListAdapter list = (ItemListAdapter) this.adapter;
        Bundle arguments = new Bundle();
        // bookId comes from a static field of the lessons screen, so every row passes the same
        // value.
        arguments.putInt("bookId", WordsLessonsFragment.lessonId);
        arguments.putInt("lessonId", this.id);
        // View type 1 opens the quiz, and every other type, 0 and 2 included, opens the study
        // screen. Example: viewType 2 navigates to wordsStudyFragment with bookId and lessonId
        // set.
        int destination = list.viewType == 1 ? R.id.wordsQuizFragment : R.id.wordsStudyFragment;
        Navigation.findNavController(view).navigate(destination, arguments);
    }
}
