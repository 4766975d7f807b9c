/*
 * Holds a section's books and a set of chosen ids. The selection helpers compare each ExamBook's
 * id with that set, and book clicks and actions change the same set directly.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A group of books under one title (the books' titles without their trailing numbers, e.g.
 * "Math" for "Math 1" and "Math 2"), with the ids of the books chosen in it. A general section
 * holds books of every field; an expandable one (several numbered books) shows its books as
 * chips, another is hidden as a whole.
 */
public final class BookSection {
    public final String title;
    public final List books;
    public final boolean general;
    public final boolean expandable;
    /**
     * The set keeps insertion order, so ids come out in the order they were chosen. Choosing a
     * book twice still keeps one id.
     */
    public final Set<Integer> selectedIds = new LinkedHashSet<>();

    public BookSection(String title, List books, boolean general, boolean expandable) {
        this.title = title;
        this.books = books;
        this.general = general;
        this.expandable = expandable;
    }

    /** Whether every book of the section is chosen. */
    public final boolean isAllSelected() {
        // Every element must be an ExamBook. An empty section counts as all selected.
        for (Object book : books) {
            if (!selectedIds.contains(((ExamBook) book).id)) {
                return false;
            }
        }
        return true;
    }

    /** Chooses every book of the section. */
    public final void selectAll() {
        for (Object book : books) {
            // Only missing ids are added, so ids already chosen keep their earlier place in the
            // order.
            selectedIds.add(((ExamBook) book).id);
        }
    }
}
