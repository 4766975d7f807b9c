/*
 * Handles the confirm button of the delete-task dialog by sending a delete request for one
 * planning task. If the task has no student task id, it shows a toast, reports false to the
 * listener and stops. Otherwise it builds a delete call and wraps it so cached planning-day
 * responses for the current authorization are dropped once the call succeeds. It registers the
 * call under the fragment's session key and enqueues it. The id, listener and fragment callback go
 * to the response callback.
 */
package unnamed;

import retrofit2.Call;

import android.content.DialogInterface;
import android.widget.Toast;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;
import ir.privitra.app.WeeklyPlanningFragment;
import ir.privitra.app.model.req.DonePlanningTaskReq;
import ir.privitra.app.model.res.NewStudyRes;
import ir.privitra.app.model.res.PlanningDayTask;

import java.util.List;

public final class DonePlanningTaskClickListener implements DialogInterface.OnClickListener {
    public final WeeklyPlanningFragment fragment;
    public final QuestionCountListener listener;
    public final PlanningDayTask task;

    public DonePlanningTaskClickListener(WeeklyPlanningFragment weeklyPlanningFragment, PlanningDayTask planningDayTask, QuestionCountListener listener) {
        this.fragment = weeklyPlanningFragment;
        this.task = planningDayTask;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        List list = WeeklyPlanningFragment.weekdayNames;
        WeeklyPlanningFragment fragment = this.fragment;
        Long studentTaskId = this.task.getStudentTaskId();
        QuestionCountListener listener = this.listener;
        // Without an id there is nothing to delete, so the listener hears false at once and no
        // request is made.
        if (studentTaskId == null) {
            Toast.makeText(fragment.S(), "شناسه کار معتبر نیست.", 0).show();
            listener.invoke(Boolean.FALSE);
            return;
        }
        MainActivity activity = MainActivity.instance;
        CallRegistry registry = AppContainer.getCallRegistry();
        String tag = fragment.getSessionKey();
        ApiClient repository = AppContainer.getApiClient();
        Base base = Base.instance;
        String[] cacheKeys = new String[1];
        String authorization = AppSettings.getAuthorizationHeader();
        DonePlanningTaskReq request = new DonePlanningTaskReq(studentTaskId);
        Call<NewStudyRes> call = repository.service.deleteTask(authorization, request);
        // The cache key combines the authorization header with the planning-days prefix, so only
        // that user's cached day list is invalidated.
        cacheKeys[0] = ApiClient.cacheKey(authorization, "planning-days:");
        CallHandle result = repository.invalidateOnSuccess(call, cacheKeys);
        // Registering under the session key ties the call to the fragment's session before it is
        // enqueued.
        registry.register(tag, result);
        String resultTag = fragment.getSessionKey();
        FragmentCallback callback = new FragmentCallback(fragment, 2);
        result.enqueue(new DeleteTaskCallback(fragment, studentTaskId, listener, resultTag, callback, 1));
    }
}
