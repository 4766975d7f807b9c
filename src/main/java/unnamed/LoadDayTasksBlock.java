/*
 * A one-shot coroutine body. invoke makes a fresh copy through create and runs invokeSuspend,
 * which does all its work in one pass with no suspension point. It walks the loaded days once,
 * building one PlanningDayItem per day. Then, if the fragment's view binding still exists, it
 * submits the rows to the adapter's differ and switches which views are shown. Its inputs are
 * captured at construction, so it works on the data as it was when the job was made.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ir.privitra.app.DirectionLockedRecyclerView;
import ir.privitra.app.WeeklyPlanningFragment;
import ir.privitra.app.model.res.PlanningDayRes;
import ir.privitra.app.model.res.PlanningDayTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The weekly planning's task load (the fragment's loadJob): turns the loaded days into the rows
 * the day list shows. Each day gets its weekday name, its date (from the week report or counted
 * from the reference day; a day without an id counts on from firstDayId), its tasks split into
 * open and done ones, and whether it can still be changed (today and later days). The rows go to the adapter, the list replaces the progress bar, and a
 * refresh brings the list back to its first day.
 */
public final class LoadDayTasksBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WeeklyPlanningFragment fragment;
    public final List planningDays;
    public final long firstDayId;
    public final boolean refresh;
    /**
     * Coroutine state that stays 0 because the body never suspends; any other value on entry means
     * the lambda was resumed instead of invoked.
     */
    public int label;

    public LoadDayTasksBlock(WeeklyPlanningFragment fragment, List planningDays, long firstDayId, boolean refresh, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.planningDays = planningDays;
        this.firstDayId = firstDayId;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create builds a new instance bound to this continuation, so each call runs with its own
        // label starting at 0.
        return ((LoadDayTasksBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadDayTasksBlock(fragment, planningDays, firstDayId, refresh, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Rethrows when the result handed in is a failure, before any row is built.
        ResultKt.throwOnFailure(result);
        WeeklyPlanningFragment fragment = this.fragment;
        // Sized to the day count, because exactly one row is added per day, in the same order.
        ArrayList<PlanningDayItem> items = new ArrayList<>(planningDays.size());
        int index = 0;
        for (Object entry : planningDays) {
            PlanningDayRes day = (PlanningDayRes) entry;
            Long id = day.getDayId();
            // Example: with firstDayId 100, a day at index 3 with no id gets dayId 103, while a
            // day with its own id keeps it whatever its position.
            long dayId = id != null ? id : firstDayId + index;
            // Days past the end of weekdayNames get an empty title instead of an index error; for
            // example, index 7 with seven names gives an empty title.
            String title = index < WeeklyPlanningFragment.weekdayNames.size()
                    ? (String) WeeklyPlanningFragment.weekdayNames.get(index) : "";
            ArrayList<PlanningDayTask> tasks = new ArrayList<>();
            ArrayList<PlanningDayTask> doneTasks = new ArrayList<>();
            List<PlanningDayTask> dayTasks = day.getDayTasks();
            if (dayTasks != null) {
                for (PlanningDayTask task : dayTasks) {
                    Integer done = task.isDone();
                    // Only an explicit 1 marks a task done. null, 0 or any other value puts it
                    // among the open tasks, and each list keeps the tasks in their original order.
                    if (done != null && done == 1) {
                        doneTasks.add(task);
                    } else {
                        tasks.add(task);
                    }
                }
            }
            // A day from today on takes new tasks and changes (the server refuses them for a past
            // day); with today unknown the server alone decides.
            Long today = fragment.todayDayId;
            // Example: with today at 105, day 104 gives false while days 105 and 106 give true; a
            // null today makes every day editable.
            boolean editable = today == null || dayId >= today;
            items.add(new PlanningDayItem(day, title, fragment.formatDayDate(dayId), tasks, doneTasks, editable, false, false));
            index++;
        }
        ExamTypeBinding binding = fragment.binding;
        // A null binding means the view is gone. The built rows are dropped and no view is
        // touched, yet the job still finishes with Unit.
        if (binding == null) {
            return Unit.INSTANCE;
        }
        // AsyncListDiffer diffs the new rows against the current list off the main thread and then
        // dispatches the changes to the adapter.
        fragment.adapter.differ.submitList(items);
        ((ProgressBar) binding.progress).setVisibility(8);
        ((LinearLayout) binding.emptyState).setVisibility(8);
        // Above, the progress bar and empty-state view are set to 8, which is View.GONE; here the
        // list gets 0, which is View.VISIBLE.
        DirectionLockedRecyclerView list = (DirectionLockedRecyclerView) binding.list;
        list.setVisibility(0);
        // Only a refresh jumps back to the first day, without animation; a plain load keeps the
        // current scroll position.
        if (refresh) {
            list.scrollToPosition(0);
        }
        return Unit.INSTANCE;
    }
}
