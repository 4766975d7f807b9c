/*
 * Dispatches one alert-dialog click by kind. target holds whatever object that kind needs and is
 * cast at click time. Any kind without its own case, including 1 and 4, falls to the default
 * branch and is treated as the quiz fragment.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.google.android.material.checkbox.MaterialCheckBox;

import ir.privitra.app.AddPlanningTaskFragment;
import ir.privitra.app.WordsQuizFragment;

import java.util.List;

/**
 * A dialog button, chosen by kind:
 * <ul>
 * <li>0: add planning task, save it without the reminder;</li>
 * <li>2, 3: Darslog or dashboard, drop the unfinished activity's draft;</li>
 * <li>5: a message's action menu, run the chosen action;</li>
 * <li>6: a task's delete confirmation cancelled, the listener is told nothing was deleted;</li>
 * <li>7: word quiz, end it.</li>
 * </ul>
 */
public final class DialogClickAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            // Unchecking the reminder before submitTask makes the resubmission go through without
            // it.
            case 0: {
                AddPlanningTaskFragment fragment = (AddPlanningTaskFragment) this.target;
                ((MaterialCheckBox) fragment.binding.reminderCheckBox).setChecked(false);
                fragment.submitTask();
                return;
            }
            case 2:
            case 3: {
                Context context = ((Fragment) this.target).getContext();
                // getContext is null once the fragment is detached. Clearing is then skipped, but
                // the dialog still closes.
                if (context != null) {
                    SavedNavState.clearSavedState(context);
                }
                dialog.dismiss();
                return;
            }
            case 5: {
                // which is the position of the tapped list item, so the list must be in the same
                // order as the items shown. For example, tapping the third item runs entry 2.
                List actions = (List) this.target;
                ((MenuAction) actions.get(which)).action.invoke();
                dialog.dismiss();
                return;
            }
            case 6:
                ((QuestionCountListener) this.target).invoke(Boolean.FALSE);
                dialog.dismiss();
                return;
            default:
                ((WordsQuizFragment) this.target).finishQuiz();
        }
    }
}
