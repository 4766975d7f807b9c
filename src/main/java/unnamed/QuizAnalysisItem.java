/*
 * Immutable row data. Comparison looks only at id, so sorting a list puts the highest id first,
 * and rows with equal ids compare as equal whatever their other fields hold.
 */
package unnamed;

/**
 * A quiz with the number of analyses recorded for it; description is the quiz's book. Rows sort newest first, by descending id.
 */
public final class QuizAnalysisItem implements Comparable<QuizAnalysisItem> {
    public final int id;
    public final int analysisCount;
    public final String description;
    public final String date;
    public final String time;

    public QuizAnalysisItem(int id, int analysisCount, String description, String date, String time) {
        this.id = id;
        this.analysisCount = analysisCount;
        this.description = description;
        this.date = date;
        this.time = time;
    }

    @Override
    public final int compareTo(QuizAnalysisItem other) {
        // The arguments are swapped to get descending order: ids 5 and 9 give compare(9, 5) > 0,
        // so 9 sorts before 5.
        return Integer.compare(other.id, this.id);
    }
}
