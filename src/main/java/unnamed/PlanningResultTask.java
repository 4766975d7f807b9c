/*
 * Runs as the body of a coroutine: invoke ignores its scope and continuation and changes the
 * fragment's state in a fixed order. It then hands the list work to a WeeklyPlanListUpdater posted
 * on the list, so that work runs on a later turn of the list's message queue.
 */
package unnamed;

import ir.privitra.app.DirectionLockedRecyclerView;
import ir.privitra.app.WeeklyPlanningFragment;
import ir.privitra.app.model.res.PlanningDayRes;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Applies a loaded week of planning days, launched in the view's scope by WeeklyPlanningCallback
 * (the fragment's reportJob). The days become the fragment's planning days and the week its
 * current week; the title and week buttons are refreshed, the days' tasks are loaded, and the list
 * is shown. Another week than the one on screen is laid out afresh and centred on today (the first
 * day when today is not in it); the same week again (a refresh) keeps its scroll position. The
 * last constructor argument is the continuation of a suspend lambda and is not used.
 */
public final class PlanningResultTask implements Function2<Object, Object, Object> {
    public final boolean nextWeek;
    public final WeeklyPlanningFragment fragment;
    public final WeekState request;
    public final List<PlanningDayRes> days;

    public PlanningResultTask(boolean nextWeek, WeeklyPlanningFragment fragment, WeekState request, List<PlanningDayRes> days, Continuation completion) {
        this.nextWeek = nextWeek;
        this.fragment = fragment;
        this.request = request;
        this.days = days;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WeeklyPlanningFragment fragment = this.fragment;
        // A view that was destroyed or never bound gets no update, and the result is dropped.
        if (!fragment.isViewActive || fragment.binding == null) {
            return Unit.INSTANCE;
        }
        List previous = fragment.planningDays;
        // The weeks are compared by the ids of their first days. For example, if the old and new
        // lists both start at day 101, this is a refresh. A missing or empty old list, or an empty
        // new one, always counts as another week.
        boolean otherWeek = previous == null || previous.isEmpty() || this.days.isEmpty()
                || !PlanningAlarmUtils.safeEquals(((PlanningDayRes) previous.get(0)).getDayId(), this.days.get(0).getDayId());
        fragment.planningDays = this.days;
        fragment.weekState = this.request;
        // A week reached by going back can be left forward again, and the other way round.
        if (this.request.direction < 0) {
            fragment.reorderLocked = false;
        } else if (this.request.direction > 0) {
            fragment.addLocked = false;
        }
        fragment.isLoading = false;
        fragment.posts();
        // This finds today's index in the new days, or 0 when today is absent or todayDayId is
        // null. For example, today 105 in days 101 to 107 gives 4.
        int position = 0;
        Long today = fragment.todayDayId;
        for (int i = 0; i < this.days.size(); i++) {
            if (today != null && today.equals(this.days.get(i).getDayId())) {
                position = i;
                break;
            }
        }
        fragment.loadDayTasks(false);
        DirectionLockedRecyclerView list = (DirectionLockedRecyclerView) fragment.binding.list;
        // The updater receives the new days, whether the week changed and today's index.
        list.post(new WeeklyPlanListUpdater(fragment, list, this.days, otherWeek, position));
        return Unit.INSTANCE;
    }
}
