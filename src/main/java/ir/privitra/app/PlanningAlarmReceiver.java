/*
 * Handles planning-alarm broadcasts in two ways. When an alarm fires, it takes a short wake lock
 * and loads the saved entry for the alarm id. If the entry exists, belongs to the current account
 * and is due, it deletes the entry and starts PlanningAlarmService with the title and lock-screen
 * flag. After boot, a package replacement or an exact-alarm permission change, it walks every
 * saved id, re-arming future alarms and cancelling past ones. The wake lock is handed to the
 * service through the static PlanningAlarmUtils.wakeLock field, and the service releases it.
 */
package ir.privitra.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.ServiceStarter;
import unnamed.StringUtilsKt;
import unnamed.PlanningAlarmUtils;
import unnamed.AppSettings;

/**
 * Starts the alarm service when a planning alarm fires and reschedules saved alarms
 * after boot, app update or an exact-alarm permission change.
 */
public final class PlanningAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action != null ? action : "") {
            case "ir.privitra.app.PLANNING_ALARM_FIRE":
                // Any lock left from an earlier fire is released first, so overwriting the shared
                // field below cannot leave an old lock held with no reference to it.
                PlanningAlarmUtils.releaseWakeLock();
                PowerManager powerManager = (PowerManager) context.getSystemService(
                        PowerManager.class);
                PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK, "privitra:planningAlarmStart");
                // Non-counted, so one release() frees it however often it was acquired; the 10
                // second timeout frees it even if the service never starts.
                wakeLock.setReferenceCounted(false);
                wakeLock.acquire(10_000L);
                PlanningAlarmUtils.wakeLock = wakeLock;
                // A missing extra gives -1, and the lookup below decides whether such an id has an
                // entry.
                long alarmId = intent.getLongExtra("taskId", -1L);
                JSONObject entry = PlanningAlarmUtils.loadPlanningEntry(context, alarmId);

                if (entry == null) {
                    PlanningAlarmUtils.releaseWakeLock();
                    return;
                }
                // optInt yields 0 when the key is absent.
                int accountHash = entry.optInt("account");
                Base base = Base.instance;
                // Alarms saved for another account are dropped
                if (accountHash != AppSettings.getAuthorizationHeader().hashCode()) {
                    PlanningAlarmUtils.cancelAlarm(context, alarmId);
                    PlanningAlarmUtils.releaseWakeLock();
                    return;
                }
                long trigger = entry.optLong("trigger");
                // A fire more than 30 seconds early is ignored and the entry is kept: a trigger at
                // now+45s returns here, while one at now+20s goes on.
                if (trigger > System.currentTimeMillis() + 30_000L) {
                    PlanningAlarmUtils.releaseWakeLock();
                    return;
                }
                // The entry is removed before the service starts, so a later boot rescan will not
                // re-arm an alarm that already rang.
                context.getSharedPreferences("planning_alarm_v1", Context.MODE_PRIVATE)
                        .edit().remove(String.valueOf(alarmId)).apply();
                Intent serviceIntent = new Intent(context, PlanningAlarmService.class)
                        .putExtra("taskId", alarmId)
                        .putExtra("title", entry.optString("title"))
                        .putExtra("showOnLockScreen", entry.optBoolean("showOnLockScreen", true));
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        ServiceStarter.startForeground(context, serviceIntent);
                    else
                        context.startService(serviceIntent);
                } catch (RuntimeException e) {
                    PlanningAlarmUtils.releaseWakeLock();
                    Log.e("PlanningAlarm", "Could not start alarm service", e);
                }
                break;
            case Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED,
                    "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED":
                SharedPreferences preferences = context.getSharedPreferences(
                        "planning_alarm_v1", Context.MODE_PRIVATE);
                var alarmIds = new ArrayList<Long>();
                // Keys that do not parse as a long are skipped.
                for (String key : preferences.getAll().keySet()) {
                    Long parsedId = StringUtilsKt.parseLongOrNull(key);
                    if (parsedId != null) alarmIds.add(parsedId);
                }
                for (long savedAlarmId : alarmIds) {
                    JSONObject savedEntry =
                            PlanningAlarmUtils.loadPlanningEntry(context, savedAlarmId);
                    if (savedEntry == null) continue;
                    long savedTrigger = savedEntry.optLong("trigger");
                    // Only triggers still in the future are re-armed; one that passed while the
                    // device was off or the app was replaced is cancelled rather than rung late.
                    if (savedTrigger > System.currentTimeMillis())
                        PlanningAlarmUtils.scheduleAlarm(context, savedAlarmId, savedTrigger);
                    else
                        PlanningAlarmUtils.cancelAlarm(context, savedAlarmId);
                }
                break;
        }
    }
}
