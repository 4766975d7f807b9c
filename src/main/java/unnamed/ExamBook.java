/*
 * A plain mutable holder that is filled field by field; which fields mean anything depends on the
 * list: word books use wordCount, while exam books use the counts, edu and type.
 */
package unnamed;

/**
 * A book as the book lists show it: exam books from the server (title, cover, scoring-scheme
 * file, exam and question counts, education level, general or dedicated) and word books from the
 * local words database (title, cover, number of words).
 */
public final class ExamBook {
    public int id;
    public String title;
    public String imageUrl;
    /** Address of the book's scoring-scheme (barom) file. */
    public String baromImageUrl;
    public int questionCount;
    public int examCount;
    /** Education level (grade) the book belongs to. */
    public int edu;
    /** 1 for a general book shared by several grades, 0 for a book of one grade. */
    public int type;
    public int wordCount;
}
