/*
 * An immutable row; compareTo orders by id alone, so two rows with the same id sort as equal
 * whatever their other fields hold.
 */
package unnamed;

/**
 * An exam with the number of analyses recorded for it; title is the exam name. Rows sort newest first, by descending id.
 */
public final class ExamAnalysisItem implements Comparable<ExamAnalysisItem> {
    public final int id;
    public final int analysisCount;
    public final String title;
    public final String date;
    public final String time;

    public ExamAnalysisItem(int id, int analysisCount, String title, String date, String time) {
        this.id = id;
        this.analysisCount = analysisCount;
        this.title = title;
        this.date = date;
        this.time = time;
    }

    @Override
    public final int compareTo(ExamAnalysisItem other) {
        // The arguments are swapped for descending order: ids 3 and 7 compare as
        // Integer.compare(7, 3), which is above 0, so 7 comes first; Integer.compare also avoids
        // subtraction overflow.
        return Integer.compare(other.id, this.id);
    }
}
