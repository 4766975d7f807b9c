/*
 * Handles taps in both lists of the grade dialog with one listener, and tells stage items from
 * field items by the stage value.
 */
package unnamed;


/**
 * A choice made in the grade dialog's stage or field list; it gets the chosen item. A new stage
 * clears the grade and field, fills the grade list for the stage and shows it, hiding the field
 * section; a field is kept as the school field.
 */
public final class ItemSelectListener implements QuestionCountListener {
    public final GradeSelectionDialog dialog;

    public ItemSelectListener(GradeSelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        SelectableItem item = (SelectableItem) value;
        GradeSelectionDialog dialog = this.dialog;
        // A stage of -1 marks a field item, and any other value is a stage.
        if (item.stage != -1) {
            // Choosing the current stage again keeps grade and field, and only shows the grade
            // section again. Example: stage 1 is shown and stage 2 is tapped, so grade and field
            // reset to -1 and the list is refilled for stage 2.
            if (dialog.userStage != item.stage) {
                dialog.userStage = item.stage;
                dialog.userGrade = -1;
                dialog.schoolField = -1;
                dialog.gradeItems.clear();
                dialog.populateGradeItems(item.stage);
                dialog.gradeAdapter.notifyDataSetChanged();
                dialog.toggleSection(dialog.fieldContainer, false);
            }
            dialog.toggleSection(dialog.gradeContainer, true);
        } else {
            dialog.schoolField = item.field;
        }
        return kotlin.Unit.INSTANCE;
    }
}
