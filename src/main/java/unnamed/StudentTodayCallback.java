/*
 * A Retrofit callback that runs when the request for today's day id answers. It stores that id on
 * the fragment and in TodayDayStore under the auth header. Then it asks the fragment to load the
 * current week's report with the same token. An answer for which guard.isCurrent() is false is
 * ignored entirely, so no report load starts from a stale request.
 */
package unnamed;

import ir.privitra.app.WeeklyPlanningFragment;
import ir.privitra.app.model.res.StudentTodayRes;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of the student-today request that starts a weekly-planning load. Today's day id is kept
 * for the account and the load goes on with the week report; without an id it goes on all the same.
 */
public final class StudentTodayCallback extends BaseCallback {

    public final WeeklyPlanningFragment fragment;
    public final String authHeader;
    public final long token;
    public final LoadFailureHandler guard;

    public StudentTodayCallback(WeeklyPlanningFragment fragment, String authHeader, long token, String tag, LoadFailureHandler guard) {
        super(tag, guard, false);
        this.fragment = fragment;
        this.authHeader = authHeader;
        this.token = token;
        this.guard = guard;
    }

    @Override
    public void onSuccess(Call call, Response response) {
        if (!guard.isCurrent()) {
            return;
        }
        // An unsuccessful response or a missing body leaves today null. Only storing the id is
        // then skipped, and the week load below still runs.
        StudentTodayRes body = response.isSuccessful() ? (StudentTodayRes) response.body() : null;
        Long today = body != null ? body.getToday() : null;
        if (today != null) {
            fragment.todayDayId = today;
            TodayDayStore.putTodayDayId(authHeader, today);
        }
        fragment.loadCurrentWeekReport(token);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (!guard.isCurrent()) {
            return;
        }
        fragment.loadCurrentWeekReport(token);
    }
}
