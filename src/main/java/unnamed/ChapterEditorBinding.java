/*
 * A view holder for one chapter page: it only stores the references passed to its constructor, all
 * final, so no view is looked up through it. The listeners in this package use it: the add buttons
 * and the rows container for question rows, and the source field for its drop-down.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of a chapter's page in the chapter editor: its duration and type (source) fields, the
 * learn/review choice, the button that copies the previous chapter's choices, the notes, and the
 * rows of solved questions with their two add buttons.
 */
public final class ChapterEditorBinding {
    /**
     * The page's top view, a ScrollView that holds everything else below.
     */
    public final ScrollView root;
    public final AutoCompleteTextView durationInput;
    /**
     * The source field; NavClickListener kind 4 opens its list by calling showDropDown on it.
     */
    public final AutoCompleteTextView typeInput;
    /**
     * With typeButtonTwo, the two add buttons for question rows; RowClickListener makes both
     * visible again once the last row is deleted.
     */
    public final MaterialButton typeButtonOne;
    public final MaterialButton typeButtonTwo;
    public final MaterialButton solutionButton;
    public final EditText notesInput;
    public final LinearLayout extraSection;
    /**
     * The parent of the question rows: RowClickListener removes a row's root view from here, so
     * every row must be added here.
     */
    public final LinearLayout rowsContainer;
    public final LinearLayout rowLayout;
    public final LinearLayout detailsLayout;
    public final RadioGroup radioGroup;
    public final TextInputLayout typeLayout;
    public final TextInputLayout durationLayout;
    public final TextView timeLabel;
    public final View divider;

    public ChapterEditorBinding(ScrollView root, AutoCompleteTextView durationInput, AutoCompleteTextView typeInput,
            MaterialButton typeButtonOne, MaterialButton typeButtonTwo, MaterialButton solutionButton,
            EditText notesInput, LinearLayout extraSection, LinearLayout rowsContainer, LinearLayout rowLayout,
            LinearLayout detailsLayout, RadioGroup radioGroup, TextInputLayout typeLayout,
            TextInputLayout durationLayout, TextView timeLabel, View divider) {
        this.root = root;
        this.durationInput = durationInput;
        this.typeInput = typeInput;
        this.typeButtonOne = typeButtonOne;
        this.typeButtonTwo = typeButtonTwo;
        this.solutionButton = solutionButton;
        this.notesInput = notesInput;
        this.extraSection = extraSection;
        this.rowsContainer = rowsContainer;
        this.rowLayout = rowLayout;
        this.detailsLayout = detailsLayout;
        this.radioGroup = radioGroup;
        this.typeLayout = typeLayout;
        this.durationLayout = durationLayout;
        this.timeLabel = timeLabel;
        this.divider = divider;
    }
}
