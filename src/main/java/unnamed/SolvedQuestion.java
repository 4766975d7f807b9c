/*
 * Mutable row whose text fields start empty, never null, and whose typeId starts at 0, which by
 * the rule above counts as descriptive.
 */
package unnamed;

/**
 * One row of questions a student solved in a chapter, as typed in: its type (1 multiple choice,
 * otherwise descriptive), the question count, the correct count (or the score of a descriptive
 * row) and the incorrect count (empty for descriptive rows). Stored with the chapter as JSON.
 */
public final class SolvedQuestion {
    public int typeId;
    public String count = "";
    public String text = "";
    public String detail = "";
}
