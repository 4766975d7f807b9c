/*
 * Collects notes as strings and prints them through ArrayList's toString.
 */
package unnamed;

import java.util.ArrayList;

/** Notes gathered about a stream for an error message. */
public class StreamInsight {
    public final ArrayList<String> notes = new ArrayList<>();

    /** Adds a note, e.g. "remote_addr=...". */
    public StreamInsight append(Object note) {
        // String.valueOf turns a null note into "null" rather than failing, and returning this
        // lets calls chain.
        this.notes.add(String.valueOf(note));
        return this;
    }

    /** The notes in brackets, comma separated: "[a, b]". */
    @Override
    public String toString() {
        return this.notes.toString();
    }
}
