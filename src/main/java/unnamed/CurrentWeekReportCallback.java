/*
 * Extends BaseCallback. Both of its hooks end by loading the planning days with the same token and
 * week state, and success first rebuilds reportDays from the answer.
 */
package unnamed;

import ir.privitra.app.WeeklyPlanningFragment;
import ir.privitra.app.model.res.CurrentWeekReportItem;

import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of the current-week report asked for its calendar: each report day is kept under its day
 * id, so the planning days can show their dates. The planning days load next, also when the report
 * fails.
 */
public final class CurrentWeekReportCallback extends BaseCallback {

    public final WeeklyPlanningFragment fragment;
    public final long token;
    public final LoadFailureHandler guard;

    public CurrentWeekReportCallback(WeeklyPlanningFragment fragment, long token, String tag, LoadFailureHandler guard) {
        super(tag, guard, false);
        this.fragment = fragment;
        this.token = token;
        this.guard = guard;
    }

    @Override
    public void onSuccess(Call call, Response response) {
        // An answer from a load that is no longer current is dropped, so it cannot overwrite newer
        // days.
        if (!guard.isCurrent()) {
            return;
        }
        // An error response, or a body that is not a list, leaves the previous reportDays in
        // place.
        Object body = response.isSuccessful() ? response.body() : null;
        if (body instanceof List) {
            LinkedHashMap days = new LinkedHashMap();
            for (Object item : (List) body) {
                CurrentWeekReportItem reportItem = (CurrentWeekReportItem) item;
                Long dayId = reportItem.getDayId();
                // Items lacking a day id or a day are skipped. A repeated id keeps its first
                // position but takes the last day: ids 3 and 3 give one entry holding the second
                // day.
                if (dayId != null && reportItem.getDay() != null) {
                    days.put(dayId, reportItem.getDay());
                }
            }
            fragment.reportDays = days;
        }
        fragment.loadPlanningDays(token, fragment.weekState, false);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (!guard.isCurrent()) {
            return;
        }
        fragment.loadPlanningDays(token, fragment.weekState, false);
    }
}
