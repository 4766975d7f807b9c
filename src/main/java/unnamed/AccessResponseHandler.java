/*
 * Handles the answer to the dashboard's planning-access request, built with the access already
 * cached for the account, that account's authorization header, and the day id to apply the access
 * against. Each callback first removes its call from the registry under the fragment's account
 * key. It then stops if the fragment is no longer resumed or its binding is gone, so no view is
 * touched after the screen is torn down. On success the data is always written to the access
 * store, but it is only applied when it differs from the cache.
 */
package unnamed;

import ir.privitra.app.DashboardFragment;
import ir.privitra.app.model.res.PlanningAccessData;
import ir.privitra.app.model.res.PlanningAccessRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the home screen's planning access check. The answer is stored for the student and
 * applied against checkedAt (the server's day id of today), unless it equals the cached answer
 * already applied. A failed check shows the access error only when nothing was cached. Nothing
 * happens once the screen is gone; 401 signs out.
 */
public final class AccessResponseHandler implements Callback<PlanningAccessRes> {
    public final DashboardFragment fragment;
    public final PlanningAccessData cached;
    public final String authorizationHeader;
    public final long checkedAt;

    public AccessResponseHandler(DashboardFragment fragment, PlanningAccessData cached, String authorizationHeader, long checkedAt) {
        this.fragment = fragment;
        this.cached = cached;
        this.authorizationHeader = authorizationHeader;
        this.checkedAt = checkedAt;
    }

    @Override
    public final void onResponse(Call<PlanningAccessRes> call, Response<PlanningAccessRes> response) {
        DashboardFragment fragment = this.fragment;
        // This runs before the resumed check, so the call is removed from the registry even when
        // its answer is then ignored.
        AppContainer.getCallRegistry().finish(fragment.getAccountKey(), call);
        if (!fragment.resumed || fragment.binding == null) {
            return;
        }
        // A 401 clears the student token and ends handling, before the body is read or anything is
        // stored.
        if (response.code() == 401) {
            fragment.clearStudentToken();
            return;
        }
        PlanningAccessRes body = response.body();
        // A missing body and a body with no data both count as failure, the same as a non-2xx
        // code.
        PlanningAccessData data = body != null ? body.getData() : null;
        if (!response.isSuccessful() || data == null) {
            failed();
            return;
        }
        // The answer is stored before it is compared, so the store is refreshed even when nothing
        // changes on screen.
        fragment.getAccessStore().put(this.authorizationHeader, data);
        // This uses equals, not identity. An answer that matches the cache, which was already
        // applied, causes no redraw. A null cache never matches fresh data, so a first answer is
        // always applied.
        if (data.equals(this.cached)) {
            return;
        }
        fragment.applyAccess(data, this.checkedAt);
    }

    @Override
    public final void onFailure(Call<PlanningAccessRes> call, Throwable t) {
        DashboardFragment fragment = this.fragment;
        // A network failure gets the same registry cleanup and lifecycle guard as a response.
        AppContainer.getCallRegistry().finish(fragment.getAccountKey(), call);
        if (!fragment.resumed || fragment.binding == null) {
            return;
        }
        failed();
    }

    private void failed() {
        // With cached access, the cache keeps showing and the failure is silent. Only a student
        // with no cache sees the error.
        if (this.cached == null) {
            this.fragment.showAccessError();
        }
    }
}
