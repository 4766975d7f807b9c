/*
 * Turns a Retrofit answer to a task-done request into one boolean for the stored listener. Only a
 * response with a 2xx status gives TRUE. A non-2xx response and a transport failure both go
 * through failed(), so the listener cannot tell them apart. The tag, the active check and true go
 * to BaseCallback, whose handling of them is defined there.
 */
package unnamed;

import ir.privitra.app.WeeklyPlanningFragment;
import ir.privitra.app.model.res.PlanningDayTask;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of marking a planning task done: the callback gets TRUE when the server took it and FALSE
 * otherwise.
 */
public final class DoneTaskCallback extends BaseCallback {

    public final PlanningDayTask task;
    public final WeeklyPlanningFragment fragment;
    public final long studentTaskId;
    public final QuestionCountListener callback;
    public final Action activeCheck;

    public DoneTaskCallback(PlanningDayTask task, WeeklyPlanningFragment fragment, Long studentTaskId, QuestionCountListener callback,
            String tag, Action activeCheck) {
        super(tag, activeCheck, true);
        this.task = task;
        this.fragment = fragment;
        this.studentTaskId = studentTaskId;
        this.callback = callback;
        this.activeCheck = activeCheck;
    }

    @Override
    public void onSuccess(Call call, Response response) {
        // For example, a 404 or a 500 response still arrives here and reports FALSE.
        if (response.isSuccessful()) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        failed();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        failed();
    }

    /**
     * Both failure paths share this method, so they always report the same value.
     */
    private void failed() {
        callback.invoke(Boolean.FALSE);
    }
}
