/*
 * Holds the book picker's views, each passed in once at construction and never reassigned, so the
 * picker code reaches them as fields without looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the planning book picker: the back button, the grade row, the general books and the
 * other books lists inside the content layout, the progress bar and the error text.
 */
public final class PlanningBinding {
    public final ConstraintLayout root;
    public final LinearLayout layout;
    public final ImageButton backButton;
    public final ProgressBar progressBar;
    public final RecyclerView bookList;
    public final RecyclerView gradeList;
    public final RecyclerView subjectList;
    public final View separator;
    public final TextView errorText;

    /**
     * Arguments follow the field order, and none is checked for null, so every view must be
     * passed.
     */
    public PlanningBinding(ConstraintLayout root, LinearLayout layout, ImageButton backButton, ProgressBar progressBar,
                           RecyclerView bookList, RecyclerView gradeList, RecyclerView subjectList, View separator,
                           TextView errorText) {
        this.root = root;
        this.layout = layout;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.bookList = bookList;
        this.gradeList = gradeList;
        this.subjectList = subjectList;
        this.separator = separator;
        this.errorText = errorText;
    }
}
