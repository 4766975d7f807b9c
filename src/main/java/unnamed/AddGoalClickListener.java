/*
 * Checks the goal typed into a dialog and, if it passes, sends it to the server as a new goal for
 * one planning day. After trimming, the text must have 1 to 191 characters; otherwise an error is
 * set on the input layout and nothing is sent. If the token captured at construction no longer
 * equals today's formatted value, the dialog closes and the fragment reloads its days. Otherwise
 * the dialog is marked busy, and the request is registered under the fragment's account key and
 * enqueued with a save callback.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import retrofit2.Call;

import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.privitra.app.Base;
import ir.privitra.app.DashboardFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.model.req.AddPlanningGoalReq;

public final class AddGoalClickListener implements View.OnClickListener {
    public final long planningDayId;
    public final AlertDialog dialog;
    public final GoalDialogBinding viewHolder;
    public final DashboardFragment fragment;
    public final String token;
    public AddGoalClickListener(long planningDayId, AlertDialog dialog, GoalDialogBinding viewHolder, DashboardFragment fragment, String token) {
        this.viewHolder = viewHolder;
        this.token = token;
        this.fragment = fragment;
        this.dialog = dialog;
        this.planningDayId = planningDayId;
    }

    @Override
    public final void onClick(View view) {
        int lastState = DashboardFragment.lastPlanningState;
        GoalDialogBinding viewHolder = this.viewHolder;
        TextInputEditText edit = (TextInputEditText) viewHolder.secondary;
        TextInputLayout layout = (TextInputLayout) viewHolder.inputLayout;
        Editable text = edit.getText();
        // A null Editable gives an empty goal, so it is caught by the empty-input check below.
        String trimmed = text != null ? StringUtils.trim(text.toString()).toString() : null;
        String goal = trimmed == null ? "" : trimmed;
        if (goal.length() == 0) {
            layout.setError("هدف روز را وارد کنید.");
            edit.requestFocus();
            return;
        }
        if (goal.length() > 191) {
            layout.setError("هدف باید حداکثر ۱۹۱ کاراکتر باشد.");
            return;
        }
        DashboardFragment fragment = this.fragment;
        String answer = DashboardFragment.formatToday();
        String token2 = this.token;
        // A token taken when the dialog opened stops matching once the formatted day changes, so a
        // stale dialog is closed rather than posting to an outdated day.
        boolean allowed = PlanningAlarmUtils.safeEquals(token2, answer);
        AlertDialog dialog = this.dialog;
        if (!allowed) {
            dialog.dismiss();
            fragment.loadPlanningDays();
            return;
        }
        // Busy is set before the call is built; the save callback receives the same binding and
        // dialog.
        DashboardFragment.setGoalDialogBusy(viewHolder, dialog, true);
        MainActivity activity = MainActivity.instance;
        CallRegistry logger = AppContainer.getCallRegistry();
        String accountKey = fragment.getAccountKey();
        ApiClient api = AppContainer.getApiClient();
        Base base = Base.instance;
        String[] cacheKeys = new String[1];
        String auth = AppSettings.getAuthorizationHeader();
        long dayId = this.planningDayId;
        AddPlanningGoalReq request = new AddPlanningGoalReq(dayId, goal);
        Call<Void> call = api.service.addGoal(auth, request);
        // The only cache key combines the auth header with the planning-days prefix and is handed
        // to invalidateOnSuccess together with the call.
        cacheKeys[0] = ApiClient.cacheKey(auth, "planning-days:");
        CallHandle handle = api.invalidateOnSuccess(call, cacheKeys);
        // Registering under the account key ties this handle to the fragment's current account.
        logger.register(accountKey, handle);
        String accountKey2 = fragment.getAccountKey();
        IndexedCallback onDismiss = new IndexedCallback(1, fragment, dialog);
        handle.enqueue(new PlanningSaveCallback(fragment, viewHolder, dayId, token2, goal, dialog, accountKey2, onDismiss));
    }
}
