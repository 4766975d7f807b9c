/*
 * Immutable row data for the pending tab, where exams and quizzes share one list and isExam tells
 * them apart.
 */
package unnamed;

/**
 * An exam or quiz still waiting for its analysis; description is the exam name or the quiz's book. Rows sort newest first, by descending id.
 */
public final class AnalysisSummaryItem implements Comparable<AnalysisSummaryItem> {
    public final int id;
    public final boolean isExam;
    public final String description;
    public final String date;
    public final String time;

    public AnalysisSummaryItem(int id, boolean isExam, String description, String date, String time) {
        this.id = id;
        this.isExam = isExam;
        this.description = description;
        this.date = date;
        this.time = time;
    }

    @Override
    public final int compareTo(AnalysisSummaryItem other) {
        // The arguments are swapped so that larger ids sort first. With this id 5 and the other id
        // 9, compare(9, 5) gives 1, which puts 9 ahead.
        return Integer.compare(other.id, this.id);
    }
}
