/*
 * A mutable pair of typed score strings for one question; both fields are public and may be
 * reassigned in place by any holder.
 */
package unnamed;

/**
 * One question of a chapter in the analysis correction tool: the score the student got for it
 * and the score taken off for a wrong answer, as typed (decimals allowed, e.g. "0.5"); null while
 * not typed yet.
 */
public final class ScoreEntry {
    public String correct;
    public String wrong;

    public ScoreEntry(String correct, String wrong) {
        this.correct = correct;
        this.wrong = wrong;
    }
}
