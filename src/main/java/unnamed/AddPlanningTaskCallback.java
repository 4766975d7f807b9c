/*
 * Handles the server's reply to creating or editing a planning task, then syncs that task's
 * reminder alarm. An HTTP error shows a dialog or a toast and leaves the screen open. On success,
 * the alarm id is either the edited task's id or the id returned for a new task. Any existing
 * alarm for that id is cancelled, and a checked reminder with a future trigger is saved to shared
 * preferences and scheduled. The parent then gets a "planningTaskAdded" result, a toast reports
 * the outcome and the screen is popped.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.checkbox.MaterialCheckBox;

import ir.privitra.app.AddPlanningTaskFragment;
import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;
import ir.privitra.app.MyItem;
import ir.privitra.app.model.res.NewStudyData;
import ir.privitra.app.model.res.NewStudyRes;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddPlanningTaskCallback extends BaseCallback {

    public final AddPlanningTaskFragment fragment;
    /**
     * Null when a new task is being created, otherwise the id of the task being edited; it selects
     * the messages and the alarm id.
     */
    public final Long taskId;
    /**
     * When set, a non-blank book name from the fragment is added to the alarm title.
     */
    public final boolean includeNote;
    public final String subtitle;
    public final int itemId;

    public AddPlanningTaskCallback(AddPlanningTaskFragment fragment, Long taskId, boolean includeNote, String subtitle, int itemId, String tag, LazyFragmentValue fragmentValue) {
        super(tag, fragmentValue, true);
        this.fragment = fragment;
        this.taskId = taskId;
        this.includeNote = includeNote;
        this.subtitle = subtitle;
        this.itemId = itemId;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        this.fragment.setLoading(false);
    }

    @Override
    public final void onSuccess(Call call, Response response) {
        AddPlanningTaskFragment frag = this.fragment;
        frag.setLoading(false);
        okhttp3.Response rawResponse = response.raw();

        // Non-2xx responses also arrive here, so the status is checked before the body is used.
        if (!rawResponse.isSuccessful()) {
            okhttp3.ResponseBody errs = response.errorBody();
            String errBody;
            try {
                errBody = errs != null ? errs.string() : null;
            } catch (java.io.IOException e) {
                throw sneakyThrow(e);
            }
            if (errBody == null) errBody = "";
            // A 403 whose body contains "past" gets a dialog instead of the generic toast; both
            // branches return without sending a result or closing the screen.
            if (rawResponse.code() == 403 && StringUtils.contains(errBody, "past", true)) {
                MainActivity mainActivity = MainActivity.instance;
                AppContainer.showMessage(0, 28, "امکان ویرایش کار وجود ندارد", "این کار مربوط به گذشته است و امکان ویرایش آن وجود ندارد.");
                return;
            }
            Toast.makeText(
                            frag.requireContext(),
                            this.taskId == null
                                    ? "ثبت کار انجام نشد؛ اطلاعات را بررسی کنید."
                                    : "ویرایش کار انجام نشد؛ اطلاعات را بررسی کنید.",
                            Toast.LENGTH_LONG
                    ).show();
            return;
        }

        // An edit reuses its task id; a create takes the id from the response body's data, and a
        // missing body, data or id leaves it null.
        Long idForAlarm = taskId;
        if (idForAlarm == null) {
            NewStudyRes typedBody = (NewStudyRes) response.body();
            Integer id = null;
            if (typedBody != null) {
                NewStudyData resData = typedBody.getData();
                Integer resDataId = resData != null ? resData.getId() : null;
                id = resDataId;
            }
            Long fromId = id != null ? id.longValue() : null;
            idForAlarm = fromId;
        }

        // Planning alarm setup
        Integer selectedMinutes = frag.fromMinutes;
        boolean alarmFailed = false;
        if (idForAlarm != null) {
            // A reminder counts as requested only when a start minute is set and the reminder box
            // is checked; otherwise any alarm for the id is cancelled.
            if (selectedMinutes != null && ((MaterialCheckBox) frag.binding.reminderCheckBox).isChecked()) {
                // The item id is narrowed to int before comparing, and an unmatched type gives an
                // empty name.
                MyItem typeItem = ((java.util.List<MyItem>) frag.taskTypes).stream().filter(item -> item.getId() != null && (int) item.getId().longValue() == itemId).findFirst().orElse(null);
                String typeName = typeItem != null ? typeItem.getName() : null;
                if (typeName == null) typeName = "";

                String tempAlarmTitle = null;
                if (includeNote && frag.bookName != null && !StringUtils.isBlank(frag.bookName)) {
                    tempAlarmTitle = frag.bookName;
                }
                String subtitleSuffix = !StringUtils.isBlank(subtitle) ? subtitle : null;
                // The type name, optional book name and optional subtitle are joined with " • "
                // separators to form the alarm title.
                String alarmTitle = CollectionUtils.joinToString(
                    CollectionUtils.listOfNotNull(new String[]{typeName, tempAlarmTitle, subtitleSuffix}),
                    " • ", null, null, null, 62
                );

                Bundle arguments = frag.requireArguments();
                String dayDate = arguments.getString("dayDate");
                Integer tempMinutes = frag.fromMinutes;
                boolean showOnLockScreen = frag.showOnLockScreen;

                Context ctx = frag.requireContext();
                long alarmId = idForAlarm;
                // The old alarm is cancelled first, so an edit that moves the time, or lands in
                // the past, does not leave the previous alarm active.
                PlanningAlarmUtils.cancelAlarm(ctx, alarmId);

                Long trigger = null;
                if (dayDate != null && tempMinutes != null) {
                    trigger = PlanningAlarmUtils.getTriggerTimeMillis(tempMinutes, dayDate);
                }
                boolean scheduled = false;
                // A missing date or minutes, or a trigger not later than now, skips scheduling and
                // marks the alarm as failed.
                if (trigger != null && trigger > System.currentTimeMillis()) {
                    long triggerTime = trigger;
                    JSONObject alarmData;
                    try {
                        alarmData = new JSONObject().put("date", dayDate).put("minutes", tempMinutes.intValue())
                                .put("title", alarmTitle).put("trigger", triggerTime).put("showOnLockScreen", showOnLockScreen);
                        Base base = Base.instance;
                        // Only the hash code of the authorization header is stored, tying the
                        // saved alarm to the current account.
                        alarmData = alarmData.put("account", AppSettings.getAuthorizationHeader().hashCode());
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                    // Keep the alarm details so it can be restored later
                    ctx.getSharedPreferences("planning_alarm_v1", 0).edit()
                            .putString(String.valueOf(alarmId), alarmData.toString()).apply();
                    // The preferences entry is keyed by the alarm id, so saving the same task
                    // again replaces it, and it is written even when scheduling then returns
                    // false.
                    scheduled = PlanningAlarmUtils.scheduleAlarm(ctx, alarmId, triggerTime);
                }
                alarmFailed = !scheduled;
            } else {
                Context ctx = frag.requireContext();
                PlanningAlarmUtils.cancelAlarm(ctx, idForAlarm);
            }
        } else {
            // Without an id no alarm can be keyed, so a requested reminder is reported as failed.
            alarmFailed = selectedMinutes != null && ((MaterialCheckBox) frag.binding.reminderCheckBox).isChecked();
        }

        // The result is sent for edits too, always with "added" set to true.
        FragmentManager resultManager = frag.getParentFragmentManager();
        Bundle result = new Bundle();
        result.putBoolean("added", true);
        resultManager.setFragmentResult("planningTaskAdded", result);

        String msg;
        if (alarmFailed) {
            msg = "کار ثبت شد، اما آلارم فعال نشد. تاریخ و مجوز آلارم را بررسی کنید.";
        } else {
            msg = taskId == null ? "کار با موفقیت ثبت شد." : "کار با موفقیت ویرایش شد.";
        }
        Toast.makeText(frag.requireContext(), msg, alarmFailed ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        ViewUtils.findController(frag).popBackStack();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call and the cast is erased, so the original
        // exception propagates unchanged.
        throw (T) thrown;
    }
}
