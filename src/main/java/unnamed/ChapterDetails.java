/*
 * A mutable value object: every field is public and can be changed after construction, and only
 * millis comes from the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a student entered for one chapter of a study or exam: the activity type (1 learning,
 * 2 review) and its label, the chosen source and its name, notes, the time spent in milliseconds
 * and the questions solved. Kept inside ChapterItem and stored with it as JSON.
 */
public final class ChapterDetails {
    public int type;
    public String label = "";
    public int selectedId;
    public String name = "";
    public String notes = "";
    public long millis;
    /**
     * Starts as a new empty list rather than null, so the submit code can iterate solved without a
     * null check.
     */
    public List<SolvedQuestion> solved = new ArrayList<>();

    /** The int before the time says which of the other values the caller leaves at their defaults; all of them start empty. */
    public ChapterDetails(int defaults, long millis) {
        this.millis = millis;
    }
}
