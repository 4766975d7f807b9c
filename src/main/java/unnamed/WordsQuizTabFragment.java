/*
 * Lists every lesson through the shared query and passes row kind 1 to ItemListAdapter.
 */
package unnamed;

/**
 * The "words quiz" tab of a word book: its lessons with their word counts; a lesson opens a quiz on its words.
 */
public final class WordsQuizTabFragment extends WordsLessonsTabFragment {
    public WordsQuizTabFragment() {
        super(ALL_LESSONS, 1);
    }
}
