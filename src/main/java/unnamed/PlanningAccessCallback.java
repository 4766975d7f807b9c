/*
 * Handles one access request's result. It first unregisters the call, then drops the answer if the
 * screen has left and signs out on 401. Otherwise it stores and shows the new data, or reports a
 * failure. userStarted picks between showing the access panel and deciding silently, and cached
 * decides whether a failure is shown at all.
 */
package unnamed;

import ir.privitra.app.DarslogFragment;
import ir.privitra.app.model.res.PlanningAccessData;
import ir.privitra.app.model.res.PlanningAccessRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the planning access check of the planning screen. The answer is stored for the
 * student and then shown: a check the user started (pull to refresh) ends its spinner and shows
 * the access panel; a background check opens the planning when access runs through nowMs (the
 * server's day id of today) and otherwise shows the offer. A background check that refreshes an
 * answer already on screen changes nothing when the answer is the same, and keeps the shown one
 * when it fails. Nothing happens once the screen is paused or its view is gone; 401 signs out.
 */
public final class PlanningAccessCallback implements Callback<PlanningAccessRes> {
    public final DarslogFragment fragment;
    public final PlanningAccessData cached;
    public final boolean userStarted;
    public final String authHeader;
    public final long nowMs;

    public PlanningAccessCallback(DarslogFragment fragment, PlanningAccessData cached, boolean userStarted, String authHeader, long nowMs) {
        this.fragment = fragment;
        this.cached = cached;
        this.userStarted = userStarted;
        this.authHeader = authHeader;
        this.nowMs = nowMs;
    }

    @Override
    public final void onResponse(Call<PlanningAccessRes> call, Response<PlanningAccessRes> response) {
        DarslogFragment fragment = this.fragment;
        // Unregistered before any early return, so a call whose answer is ignored still leaves the
        // registry under this student key.
        AppContainer.getCallRegistry().finish(fragment.getStudentKey(), call);
        if (!fragment.isResumed || fragment.viewHolder == null) {
            return;
        }
        // Without this check a 401 would reach failed() as an unsuccessful response instead of
        // signing out.
        if (response.code() == 401) {
            fragment.logout();
            return;
        }
        PlanningAccessRes body = response.body();
        PlanningAccessData data = body != null ? body.getData() : null;
        if (!response.isSuccessful() || data == null) {
            failed();
            return;
        }
        // Stored before any display and before the equality check, so the checked date moves to
        // today even when the answer is unchanged.
        new PlanningAccessStore().put(this.authHeader, data);
        if (this.userStarted) {
            fragment.stopRefreshing();
            fragment.showAccessStatus(this.authHeader, this.nowMs, data);
            return;
        }
        if (data.equals(this.cached)) {
            return;
        }
        Long activeTo = data.getActive_to();
        // Inclusive bound: nowMs equal to activeTo still opens the planning. A null activeTo
        // always leads to the offer, with the trial flag set only when trail is exactly 1.
        if (activeTo != null && this.nowMs <= activeTo.longValue()) {
            fragment.enableContent();
        } else {
            fragment.showPlanningOffer(this.authHeader, data.getTrail() == 1);
        }
    }

    @Override
    public final void onFailure(Call<PlanningAccessRes> call, Throwable t) {
        DarslogFragment fragment = this.fragment;
        AppContainer.getCallRegistry().finish(fragment.getStudentKey(), call);
        if (!fragment.isResumed || fragment.viewHolder == null) {
            return;
        }
        failed();
    }

    private void failed() {
        // A background refresh that has a cached answer fails silently, so the shown answer stays.
        // A first load or a user refresh shows the failure.
        if (this.cached == null || this.userStarted) {
            this.fragment.showAccessFailure();
        }
    }
}
