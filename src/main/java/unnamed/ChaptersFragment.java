/*
 * The shared base of the chapter-picking screens; subclasses supply the loading and what happens
 * after a load.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A screen that lists the chapters of a book to pick from: chapters holds the rows its list shows,
 * binding its progress bar, list and empty text. loadChapters asks for them again;
 * onChaptersLoaded runs once a load has filled the list.
 */
public abstract class ChaptersFragment extends BaseFragment {
    public FragmentBinding binding;
    /**
     * Final, so loads change the list's contents rather than the list, and anything holding it
     * keeps seeing current rows.
     */
    public final ArrayList<ChapterItem> chapters = new ArrayList<>();

    public abstract void loadChapters();

    public abstract void onChaptersLoaded();
}
