/*
 * A mutable chapter row that list screens flip, fill with details and serialise into drafts.
 */
package unnamed;

/**
 * One chapter (season) of a book in a chapter list: its id and title, whether the student picked
 * it, and the study details entered for it (null until any are set). Drafts store these as JSON.
 */
public final class ChapterItem {
    public int id;
    public String title;
    public boolean selected;
    /**
     * Holds ChapterDetails despite its name; code that fills it creates one on demand when it is
     * still null.
     */
    public ChapterDetails duration;

    /** The int after the id is the list flavour the caller builds (exam or planning lists); it stores nothing. */
    public ChapterItem(int id, int flags, String title, boolean selected) {
        this.id = id;
        this.title = title;
        this.selected = selected;
    }
}
