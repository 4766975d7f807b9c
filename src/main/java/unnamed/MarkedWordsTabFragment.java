/*
 * Lists a book's lessons that have at least one marked word, each with its count of marked words,
 * ordered by lesson id; the query's single parameter is the book id.
 */
package unnamed;

/**
 * The "marked words" tab of a word book: the lessons holding words the student marked, with how many are marked.
 */
public final class MarkedWordsTabFragment extends WordsLessonsTabFragment {
    public MarkedWordsTabFragment() {
        super("SELECT l.lesson_id, l.lesson_name, l.is_a, COUNT(w.word_id) FROM lessons l JOIN words w ON w.lesson_id = l.lesson_id AND w.book_id = l.book_id WHERE l.book_id = ? AND w.marked = 1 GROUP BY l.lesson_id ORDER BY l.lesson_id", 2);
    }
}
