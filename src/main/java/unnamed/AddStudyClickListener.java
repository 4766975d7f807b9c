package unnamed;

import android.view.View;

import ir.privitra.app.AddStudyFragment;

/**
 * Click listener of the add-study screen, chosen by `kind`: 1 is the retry after the chapters of
 * a book failed to load. It hides the retry view and loads the chapters of book `bookId` again.
 */
public final class AddStudyClickListener implements View.OnClickListener {

    public final AddStudyFragment fragment;

    public final int bookId;

    public final int kind;

    public AddStudyClickListener(AddStudyFragment fragment, int bookId, int kind) {
        this.fragment = fragment;
        this.bookId = bookId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        view.setVisibility(View.GONE);
        this.fragment.loadChaptersForBook(this.bookId);
    }
}
