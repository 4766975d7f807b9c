/*
 * Schedules, cancels and looks up task alarms. Each alarm's entry sits in a private preferences
 * file under the task id written as a decimal string. Its AlarmManager alarm uses a broadcast
 * PendingIntent that alarmIntent builds the same way for arming and for cancelling, so both calls
 * reach the same alarm. getTriggerTimeMillis and parseDateTime turn planning dates into the values
 * these calls need. The remaining static helpers wrap java.util.Objects, Integer.compare and
 * kotlinx.coroutines builders.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Objects;

import ir.privitra.app.PlanningAlarmReceiver;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.json.JSONObject;

/**
 * Planning alarms: the alarms of planning tasks are kept in the "planning_alarm_v1" preferences
 * as JSON under the task id, and armed with the AlarmManager to fire PlanningAlarmReceiver.
 * The class also carries the small static helpers (null-safe equality, uninitialized-property
 * failures, coroutine launching) that the app's code calls through it.
 */
public final class PlanningAlarmUtils {
    private static final String PREFS = "planning_alarm_v1";
    private static final String ACTION_FIRE = "ir.privitra.app.PLANNING_ALARM_FIRE";

    /** Xiaomi's "show on lock screen" app op (MIUI). */
    private static final int OP_SHOW_WHEN_LOCKED = 10020;

    /**
     * Wake lock taken by the receiver when an alarm fires, held until the alarm service has
     * started (or the start failed).
     */
    public static volatile PowerManager.WakeLock wakeLock;

    private PlanningAlarmUtils() {
    }

    // ---- alarms ----

    /** Releases the shared wake lock, if one is held, and clears the slot. */
    public static void releaseWakeLock() {
        // The volatile field is read once, so the check and the release act on the same lock even
        // if the slot changes meanwhile. Releasing a lock that is not held would throw.
        PowerManager.WakeLock lock = wakeLock;
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
        wakeLock = null;
    }

    /** The stored entry of an alarm, or null when there is none or it does not parse. */
    public static JSONObject loadPlanningEntry(Context context, long alarmId) {
        // The key is the decimal id, the same string that cancelAlarm removes.
        String stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(String.valueOf(alarmId), null);
        if (stored == null) {
            return null;
        }
        try {
            return new JSONObject(stored);
        } catch (Exception e) {
            return null;
        }
    }

    private static PendingIntent alarmIntent(Context context, long alarmId, int flags) {
        Intent intent = new Intent(context, PlanningAlarmReceiver.class)
                .setAction(ACTION_FIRE)
                .putExtra("taskId", alarmId);
        // The request code folds the 64-bit id into an int the way Long.hashCode does, so ids from
        // 0 to Integer.MAX_VALUE keep their own value. FLAG_IMMUTABLE is required for pending
        // intents from API 31 on.
        return PendingIntent.getBroadcast(context, (int) (alarmId ^ (alarmId >>> 32)), intent,
                flags | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Arms the alarm of a task at triggerAtMillis. Returns false when exact alarms are not allowed
     * (API 31+) or the system refuses the alarm.
     */
    public static boolean scheduleAlarm(Context context, long alarmId, long triggerAtMillis) {
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        if (alarmManager == null) {
            return false;
        }
        // From API 31 exact alarms need the user's permission, and without it setAlarmClock would
        // throw.
        if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
            return false;
        }
        // FLAG_UPDATE_CURRENT reuses the task's PendingIntent with fresh extras, so arming the
        // same task again replaces its earlier alarm.
        PendingIntent operation = alarmIntent(context, alarmId, PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            // An alarm-clock alarm fires at the exact time, even while the device idles. No show
            // intent is given.
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(triggerAtMillis, null), operation);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Disarms the alarm of a task and removes its stored entry. */
    public static void cancelAlarm(Context context, long alarmId) {
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        // FLAG_NO_CREATE yields null when this task has no armed alarm, so cancelling never
        // creates a pending intent. The stored entry is removed either way.
        PendingIntent operation = alarmIntent(context, alarmId, PendingIntent.FLAG_NO_CREATE);
        if (operation != null) {
            if (alarmManager != null) {
                alarmManager.cancel(operation);
            }
            operation.cancel();
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .remove(String.valueOf(alarmId)).apply();
    }

    /** A deleted task takes its alarm with it. */
    public static void onTaskDeleted(Context context, long taskId) {
        cancelAlarm(context, taskId);
    }

    /**
     * On Xiaomi phones the alarm screen shows over the lock screen only with MIUI's "show on lock
     * screen" permission. Other phones need nothing more, and an unreadable state counts as
     * allowed.
     */
    public static boolean canShowOnLockScreen(Context context) {
        if (!"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // This int-op form of checkOpNoThrow is not public API, so it is reached through
            // reflection. A missing method, denied access or any other failure lands in the catch
            // and counts as allowed.
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object mode = check.invoke(appOps, OP_SHOW_WHEN_LOCKED, android.os.Process.myUid(), context.getPackageName());
            // Only MODE_ALLOWED counts as allowed; a non-Integer result means not allowed.
            return mode instanceof Integer && ((Integer) mode).intValue() == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The reminder's wall-clock time for a task starting minutes after midnight on a planning day,
     * dayDate being the Persian date "yyyy/MM/dd": one minute before the start, as the task form's
     * check box says. Null when the date does not parse.
     */
    public static Long getTriggerTimeMillis(Integer minutes, String dayDate) {
        if (minutes == null || dayDate == null) {
            return null;
        }
        // Both '/' and '-' work as separators, and blanks are trimmed from the whole value and
        // from each field.
        String[] fields = dayDate.trim().split("[/-]");
        if (fields.length != 3) {
            return null;
        }
        int jy;
        int jm;
        int jd;
        try {
            jy = Integer.parseInt(fields[0].trim());
            jm = Integer.parseInt(fields[1].trim());
            jd = Integer.parseInt(fields[2].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        // Months must be 1 to 12 and days 1 to 31; the day is not checked against the length of
        // its month.
        if (jm < 1 || jm > 12 || jd < 1 || jd > 31) {
            return null;
        }
        // g holds the Gregorian year, month and day. Subtracting 1 from the month fits Calendar's
        // 0-based months.
        int[] g = CalendarConverter.jalaliToGregorian(jy, jm, jd);
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and milliseconds, so the value starts at exactly local
        // midnight in the default time zone.
        calendar.clear();
        calendar.set(g[0], g[1] - 1, g[2], 0, 0, 0);
        // One minute before the start: minutes 480 gives 07:59 of that day, and minutes 0 rolls
        // back to 23:59 of the day before.
        calendar.add(Calendar.MINUTE, minutes.intValue() - 1);
        return Long.valueOf(calendar.getTimeInMillis());
    }

    /**
     * Splits a server timestamp such as "2024-01-05T12:34:56" or "2024-01-05 12:34:56" into its
     * date ("2024-01-05") and its time ("12:34"). Null for a blank or unreadable value.
     */
    public static DateParts parseDateTime(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        // 'T' is preferred, and a space splits only when there is no 'T'. Without either, the
        // whole value is the date and the time is empty.
        int split = trimmed.indexOf('T');
        if (split < 0) {
            split = trimmed.indexOf(' ');
        }
        String date = split < 0 ? trimmed : trimmed.substring(0, split);
        // Only the count of three dash-separated parts is checked, not whether they are numbers.
        // split drops trailing empty parts, so a value ending in '-' has too few parts.
        if (date.split("-").length != 3) {
            return null;
        }
        String time = split < 0 ? "" : trimmed.substring(split + 1);
        // Keeping five characters cuts the seconds from "hh:mm:ss"; a shorter time is kept as it
        // is.
        if (time.length() > 5) {
            time = time.substring(0, 5);
        }
        return new DateParts(date, time);
    }

    // ---- small helpers ----

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean safeEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean idsEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Fails for a lateinit property read before it was set. */
    public static <T> T throwUninitialized(String propertyName) {
        // The generic return type lets callers use this call where a value is expected; it never
        // returns.
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static int compareInts(int first, int second) {
        return Integer.compare(first, second);
    }

    /** Checks that radix is a valid number base (2..36) and returns it. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    public static double unboxOrZero(Double value) {
        return value != null ? value.doubleValue() : 0.0d;
    }

    public static float lerp(float start, float end, float fraction) {
        // fraction 0 gives start and 1 gives end: start 10, end 20 and fraction 0.25 give 12.5.
        // Fractions outside 0..1 extrapolate.
        return start + (end - start) * fraction;
    }

    /** A random value in the given range. */
    public static Double randomInRange(ClosedFloatingPointRange<Double> range) {
        // nextDouble excludes its upper bound, so Math.nextUp moves the bound one step past
        // endInclusive to make the end reachable. This also keeps a range whose start equals its
        // end from being empty.
        return Double.valueOf(Random.Default.nextDouble(range.getStart().doubleValue(),
                Math.nextUp(range.getEndInclusive().doubleValue())));
    }

    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    // ---- coroutines ----

    /**
     * Starts block in scope. mask bit 1 stands for the default context and bit 2 for the default
     * start, as in Kotlin's launch$default.
     */
    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // A null context is treated like mask bit 1, so EmptyCoroutineContext is used and adds
        // nothing to the scope's context.
        CoroutineContext ctx = ((mask & 1) != 0 || context == null) ? EmptyCoroutineContext.INSTANCE : context;
        // No start option is taken, so the coroutine always starts with CoroutineStart.DEFAULT and
        // is scheduled at once.
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return launchCoroutine(scope, context, block, mask);
    }

    /** Runs block in context and suspends the caller until it is done. */
    public static Object withContextSuspend(CoroutineContext context, Function2 block, Continuation continuation) {
        // Under Kotlin's calling convention the result is either the block's value or the
        // suspension marker. In the second case the continuation is resumed later.
        return BuildersKt.withContext(context, block, continuation);
    }
}
