/*
 * Keeps the section's views as Object fields, which the constructor assigns once.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** The today card's planning section. */
public final class PlanningSectionBinding {

    public final Object root;
    public final Object addGoalButton;
    public final Object addTaskButton;
    public final Object doneTasksButton;
    public final Object progressFrame;
    public final Object progressIndicator;
    public final Object dateText;
    public final Object dayNameText;
    public final Object goalText;
    public final Object progressText;

    /**
     * The parameters take concrete view types while the fields are Object, so reading a field
     * needs a cast. Among the parameters, progressText comes before dateText, unlike the fields.
     * Each is assigned by name, so a caller passing arguments in field order would swap the
     * progress and date texts.
     */
    public PlanningSectionBinding(LinearLayout root, MaterialButton addGoalButton, MaterialButton addTaskButton,
                                  MaterialButton doneTasksButton, FrameLayout progressFrame,
                                  CircularProgressIndicator progressIndicator, TextView progressText, TextView dateText,
                                  TextView dayNameText, TextView goalText) {
        this.root = root;
        this.addGoalButton = addGoalButton;
        this.addTaskButton = addTaskButton;
        this.doneTasksButton = doneTasksButton;
        this.progressFrame = progressFrame;
        this.progressIndicator = progressIndicator;
        this.dateText = dateText;
        this.dayNameText = dayNameText;
        this.goalText = goalText;
        this.progressText = progressText;
    }
}
