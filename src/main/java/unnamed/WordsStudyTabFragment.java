/*
 * Lists every lesson through the shared query and passes row kind 0 to ItemListAdapter.
 */
package unnamed;

/**
 * The "study words" tab of a word book: its lessons with their word counts; a lesson opens its words for study.
 */
public final class WordsStudyTabFragment extends WordsLessonsTabFragment {
    public WordsStudyTabFragment() {
        super(ALL_LESSONS, 0);
    }
}
