/*
 * Holds the views of one row, located once, so row code reaches them as fields; it does no lookup
 * and holds no logic of its own. The constructor's descriptive parameter names map onto the
 * positional fields: correctCount becomes firstInput, questionCount becomes secondInput and
 * incorrectCount becomes thirdInput.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of one question row of the chapter editor: the question count (secondInput, also the
 * field focused when the row is added), the correct count (firstInput) and the incorrect count
 * (thirdInput) with their layouts, the delete button, the row's type label, and the result box
 * (detailInput) with its percentage line (errorText) and summary line (summaryText).
 */
public final class QuestionRowBinding {
    public final MaterialCardView root;
    public final ImageView deleteButton;
    public final TextInputEditText firstInput;
    public final TextInputEditText thirdInput;
    public final TextInputEditText secondInput;
    /**
     * The same object as secondInput, since both are set from questionCount; a change made through
     * either field acts on one view.
     */
    public final TextInputEditText inputView;
    public final LinearLayout detailInput;
    public final TextInputLayout correctLayout;
    public final TextInputLayout incorrectLayout;
    public final TextInputLayout questionCountLayout;
    public final TextView typeLabel;
    public final TextView errorText;
    public final TextView summaryText;

    /**
     * Arguments are stored exactly as given, with no null checks, so a missing view surfaces only
     * when row code uses that field.
     */
    public QuestionRowBinding(MaterialCardView root, ImageView deleteButton, TextInputEditText correctCount,
                              TextInputEditText incorrectCount, TextInputEditText questionCount, LinearLayout detailInput,
                              TextInputLayout correctLayout, TextInputLayout incorrectLayout,
                              TextInputLayout questionCountLayout, TextView typeLabel, TextView errorText,
                              TextView summaryText) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.firstInput = correctCount;
        this.thirdInput = incorrectCount;
        this.secondInput = questionCount;
        this.inputView = questionCount;
        this.detailInput = detailInput;
        this.correctLayout = correctLayout;
        this.incorrectLayout = incorrectLayout;
        this.questionCountLayout = questionCountLayout;
        this.typeLabel = typeLabel;
        this.errorText = errorText;
        this.summaryText = summaryText;
    }
}
