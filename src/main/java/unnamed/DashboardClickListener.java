/*
 * Routes clicks on the dashboard to a DashboardFragment by a fixed action index. Indexes 0 to 2
 * navigate, 3 to 6 and 8 call fragment methods, and 7 opens a dialog of today's completed tasks.
 * Any other index relabels a graph node before navigating. Indexes 5 and 6 both open the goal
 * editor.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavDestination;

import ir.privitra.app.DashboardFragment;
import ir.privitra.app.model.res.PlanningDayRes;
import ir.privitra.app.model.res.PlanningDayTask;

import java.util.ArrayList;
import java.util.List;

/* Dispatches each dashboard button click, selected by the action index. */
public final class DashboardClickListener implements View.OnClickListener {

    public final int action;

    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Cases 0 to 2 ignore the click unless the fragment is resumed. Case 2 uses the
                // same destination id as DashboardCallback kind 1.
                if (fragment.resumed) {
                    ViewUtils.findNavController(fragment).navigate(2131361885, null, null);
                }
                return;
            }
            case 1: {
                if (fragment.resumed) {
                    ViewUtils.findNavController(fragment).navigate(2131361884, null, null);
                }
                return;
            }
            case 2: {
                if (fragment.resumed) {
                    ViewUtils.findNavController(fragment).navigate(2131361886, null, null);
                }
                return;
            }
            case 3: {
                fragment.loadPlanningDays();
                return;
            }
            case 4: {
                fragment.openTodayAddTask();
                return;
            }
            case 5: {
                fragment.showGoalEditor();
                return;
            }
            case 6: {
                fragment.showGoalEditor();
                return;
            }
            case 7: {
                PlanningDayRes todayPlan = fragment.planningDay;
                // Requires today's plan to be loaded and the fragment to be resumed.
                if (todayPlan != null && fragment.resumed) {
                    CompletedWorkDialog openDialog = fragment.loadingHelper;
                    // loadingHelper holds the last dialog opened here. A new one opens only when
                    // none is showing, so repeated taps don't stack dialogs.
                    if (openDialog == null || openDialog.getDialog() == null || !openDialog.getDialog().isShowing()) {
                        List<PlanningDayTask> dayTasks = todayPlan.getDayTasks();
                        Iterable<PlanningDayTask> iterable = dayTasks == null ? EmptyCollections.LIST : dayTasks;
                        // Only the tasks already marked as done today are listed
                        ArrayList<PlanningDayTask> doneTasks = new ArrayList<>();
                        for (PlanningDayTask task : iterable) {
                            Integer done = task.isDone();
                            // isDone is a boxed Integer: null, or any value other than 1, counts
                            // as not done.
                            if (done == null || done.intValue() != 1) {
                                continue;
                            }
                            doneTasks.add(task);
                        }
                        List<PlanningDayTask> allTasks = todayPlan.getDayTasks();
                        // total counts every task, done or not: 5 tasks with 2 done give a dialog
                        // listing 2 tasks with a total of 5.
                        int total = (allTasks != null ? allTasks : EmptyCollections.LIST).size();
                        // Binds fragment.toggleTodayTask as the dialog's callback for toggling a
                        // task.
                        PlanningFunctionReference toggleTask = new PlanningFunctionReference(2, fragment, DashboardFragment.class, "toggleTodayTask",
                                "toggleTodayTask(Lir/privitra/app/model/res/PlanningDayTask;Lkotlin/jvm/functions/Function1;)V",
                                0, 1);
                        CompletedWorkDialog dialog = new CompletedWorkDialog("\u0627\u0645\u0631\u0648\u0632", doneTasks, total, true, toggleTask);
                        dialog.show(fragment.getChildFragmentManager(), "completed-today");
                        // Stored so the check above sees this dialog on the next tap.
                        fragment.loadingHelper = dialog;
                    }
                }
                return;
            }
            case 8: {
                fragment.loadTodayReport();
                return;
            }
            default: {
                // The node's label becomes a fixed prefix followed by the student's grade name. A
                // missing node is skipped, and the navigation below runs without a resumed check.
                NavDestination destination = ViewUtils.findNavController(fragment).getGraph().findNode(2131363218);
                if (destination != null) {
                    destination.setLabel("\u0644\u063a\u0627\u062a ".concat(AppSettings.getStudentGradeName()));
                }
                ViewUtils.findNavController(fragment).navigate(2131361887, null, null);
                return;
            }
        }
    }
}
