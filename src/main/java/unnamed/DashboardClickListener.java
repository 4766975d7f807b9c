package unnamed;

import android.view.View;

import ir.privitra.app.DashboardFragment;
import ir.privitra.app.model.res.PlanningDayRes;
import ir.privitra.app.model.res.PlanningDayTask;

import java.util.ArrayList;
import java.util.List;

/* Dispatches each dashboard button click, selected by the action index. */
public final class DashboardClickListener implements View.OnClickListener {

    /**
     * Index chosen by the code that builds this listener; 0-8 have their own branches, any other
     * value takes the default branch.
     */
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
                // Navigates only while isViewReady is set; otherwise the click is ignored.
                if (fragment.isViewReady) {
                    ViewUtils.findNavController(fragment).navigate(2131361885, null, null);
                }
                return;
            }
            case 1: {
                if (fragment.isViewReady) {
                    ViewUtils.findNavController(fragment).navigate(2131361884, null, null);
                }
                return;
            }
            case 2: {
                if (fragment.isViewReady) {
                    ViewUtils.findNavController(fragment).navigate(2131361886, null, null);
                }
                return;
            }
            case 3: {
                fragment.showDailyProgress();
                return;
            }
            case 4: {
                fragment.showWeeklyProgress();
                return;
            }
            case 5: {
                fragment.showPlanner();
                return;
            }
            case 6: {
                fragment.showPlanner();
                return;
            }
            case 7: {
                PlanningDayRes todayPlan = fragment.todayPlan;
                if (todayPlan != null && fragment.isViewReady) {
                    BaseDialog openDialog = fragment.completedTasksDialog;
                    // Skips the click while the previous dialog is still showing, so repeated taps
                    // never stack a second one.
                    if (openDialog == null || !openDialog.isShowing()) {
                        List<PlanningDayTask> dayTasks = todayPlan.getDayTasks();
                        // A null task list counts as empty, so the dialog still opens with no
                        // tasks.
                        Iterable<PlanningDayTask> iterable = dayTasks == null ? EmptyCollections.LIST : dayTasks;
                        // Only the tasks already marked as done today are listed
                        ArrayList<PlanningDayTask> doneTasks = new ArrayList<>();
                        for (PlanningDayTask task : iterable) {
                            Integer done = task.isDone();
                            // A null flag counts as not done; only the value 1 qualifies.
                            if (done == null || done.intValue() != 1) {
                                continue;
                            }
                            doneTasks.add(task);
                        }
                        List<PlanningDayTask> allTasks = todayPlan.getDayTasks();
                        // The total counts every task, done or not; with 5 tasks and 3 done, the
                        // dialog gets the 3 tasks and 5.
                        int total = (allTasks != null ? allTasks : EmptyCollections.LIST).size();
                        DashboardFunctionReference toggleTask = new DashboardFunctionReference(2, fragment, DashboardFragment.class, "toggleTodayTask",
                                "toggleTodayTask(Lir/privitra/app/model/res/PlanningDayTask;Lkotlin/jvm/functions/Function1;)V",
                                0, 1);
                        TaskListDialog dialog = new TaskListDialog("\u0627\u0645\u0631\u0648\u0632", doneTasks, total, true, toggleTask);
                        dialog.show(fragment.getHostFragmentManager(), "completed-today");
                        // Kept so the next click can check isShowing() before opening another
                        // dialog.
                        fragment.completedTasksDialog = dialog;
                    }
                }
                return;
            }
            case 8: {
                fragment.showReport();
                return;
            }
            default: {
                // A missing destination only skips the relabel; navigation below still happens.
                DestinationNode destination = NavGraphUtils.findDestination(ViewUtils.findNavController(fragment), 2131363218);
                if (destination != null) {
                    // The label is rebuilt on every click, so it follows the current
                    // titleSuffix().
                    destination.label = "\u0644\u063a\u0627\u062a ".concat(AppStrings.titleSuffix());
                }
                ViewUtils.findNavController(fragment).navigate(2131361887, null, null);
                return;
            }
        }
    }
}
