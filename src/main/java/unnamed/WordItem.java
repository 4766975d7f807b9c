/*
 * Holds one row of the words table. The id, word, meaning, picture and audio are fixed, while note
 * and marked are mutable so they can be changed in place.
 */
package unnamed;

/**
 * A word of a word lesson as read from the words table: its id, the word and its meaning, the
 * student's note, whether it is marked (1) or not (0), and the names of its picture and audio
 * when it has them. The note is cleared in place when the student deletes it.
 */
public final class WordItem {
    public final int id;
    public final String word;
    public final String meaning;
    public String note;
    public int marked;
    public final String picture;
    public final String audio;

    /**
     * The last argument tells which of note (8) and picture (32) the caller leaves out; those
     * start as null. The audio is not read from the table, so it is always null.
     */
    public WordItem(int id, String word, String meaning, String note, int marked, String picture, int defaults) {
        this.id = id;
        this.word = word;
        this.meaning = meaning;
        // Bit 8 of defaults nulls the note and bit 32 nulls the picture. Example: defaults 40 (8 |
        // 32) makes both null, and defaults 0 keeps both arguments.
        this.note = (defaults & 8) != 0 ? null : note;
        this.marked = marked;
        this.picture = (defaults & 32) != 0 ? null : picture;
        this.audio = null;
    }
}
