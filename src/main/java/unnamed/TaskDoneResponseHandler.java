/*
 * A Retrofit callback for a task-done request sent from the dashboard. Both paths first finish the
 * call in the registry under the account key and then tell done the outcome. Only after that do
 * they check the fragment, so the row hears back even when the screen has gone.
 */
package unnamed;

import ir.privitra.app.DashboardFragment;
import ir.privitra.app.model.res.NewStudyRes;
import ir.privitra.app.model.res.PlanningDayRes;
import ir.privitra.app.model.res.PlanningDayTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of marking one of today's tasks done from the home screen: the row hears TRUE when the
 * server took it and FALSE otherwise. Either way today's tasks are loaded again while the screen
 * is there (the cached days were dropped on success), so the list and the share done stay true;
 * 401 signs out.
 */
public final class TaskDoneResponseHandler implements Callback<NewStudyRes> {
    public final DashboardFragment fragment;
    public final QuestionCountListener done;
    public final PlanningDayTask task;
    public final Long studentTaskId;
    public final PlanningDayRes planningDay;

    public TaskDoneResponseHandler(DashboardFragment fragment, QuestionCountListener done, PlanningDayTask task, Long studentTaskId,
            PlanningDayRes planningDay) {
        this.fragment = fragment;
        this.done = done;
        this.task = task;
        this.studentTaskId = studentTaskId;
        this.planningDay = planningDay;
    }

    @Override
    public final void onResponse(Call<NewStudyRes> call, Response<NewStudyRes> response) {
        DashboardFragment fragment = this.fragment;
        AppContainer.getCallRegistry().finish(fragment.getAccountKey(), call);
        // Any 2xx status counts as taken, whatever the body holds; a 401 is reported as FALSE
        // before the sign-out below.
        boolean taken = response.isSuccessful();
        this.done.invoke(taken ? Boolean.TRUE : Boolean.FALSE);
        // A fragment that is not resumed, or has no views, gets no reload and no sign-out.
        if (!fragment.resumed || fragment.binding == null) {
            return;
        }
        // A 401 clears the student token and returns, so no reload is tried with the rejected
        // token.
        if (response.code() == 401) {
            fragment.clearStudentToken();
            return;
        }
        // The list is reloaded only when the user has access; otherwise the current list stays as
        // it is.
        if (fragment.hasAccess) {
            fragment.loadPlanningDays();
        }
    }

    @Override
    public final void onFailure(Call<NewStudyRes> call, Throwable t) {
        DashboardFragment fragment = this.fragment;
        AppContainer.getCallRegistry().finish(fragment.getAccountKey(), call);
        this.done.invoke(Boolean.FALSE);
        // Same guards as onResponse, folded into one test; a network failure has no status code,
        // so it never signs out.
        if (fragment.resumed && fragment.binding != null && fragment.hasAccess) {
            fragment.loadPlanningDays();
        }
    }
}
