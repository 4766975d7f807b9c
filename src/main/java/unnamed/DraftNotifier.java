/*
 * Posts, refreshes or removes one ongoing, silent notification for an unfinished draft, always
 * under the same id, so each call replaces the previous one. restoreDraftNotification reads the
 * stored draft JSON from shared preferences and keeps it only for version 1 and the current
 * account, then hands it, or null, to showDraftNotification. showDraftNotification cancels on
 * null; otherwise it sets up the channel, derives the title from "kind" and the times from the
 * "state" object, and attaches a tap intent to MainActivity. It then either queues the
 * notification on the shared side-channel worker or posts it through the system manager.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import androidx.core.app.NotificationCompat;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;
import ir.privitra.app.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

public final class DraftNotifier {
  public static void showDraftNotification(Context context, JSONObject draft) {
    // A null draft means nothing is pending, so any existing draft notification is removed rather
    // than left stale.
    if (draft == null) {
      cancelDraftNotification(context);
      return;
    }
    // Android 13+ requires POST_NOTIFICATIONS to post notifications.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS")
            != PackageManager.PERMISSION_GRANTED) return;
    NotificationManager notificationManager =
        context.getSystemService(NotificationManager.class);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Creating a channel with an existing id on every call is allowed by the platform, and sound
      // and vibration are switched off so refreshes stay quiet.
      NotificationChannel channel = new NotificationChannel(DRAFT_CHANNEL_ID,
          "\u0641\u0639\u0627\u0644\u06cc\u062a \u0646\u0627\u062a\u0645\u0627\u0645 \u062f\u0631\u0633\u200c\u0644\u0627\u06af",
          NotificationManager.IMPORTANCE_LOW);
      channel.setSound(null, null);
      channel.enableVibration(false);
      notificationManager.createNotificationChannel(channel);
    }
    String title = "";
    // Only "exam" and "analysis" produce a label; "study" and any other or missing kind give the
    // empty string.
    String destinationType = draft.optString("kind");
    if ("study".equals(destinationType)) {
      title = "";
    } else if ("exam".equals(destinationType)) {
      title = "\u0622\u0632\u0645\u0648\u0646/\u0622\u0632\u0645\u0648\u0646\u06a9";
    } else if ("analysis".equals(destinationType)) {
      title = "\u062a\u062d\u0644\u06cc\u0644 \u0622\u0632\u0645\u0648\u0646/\u0622\u0632\u0645\u0648\u0646\u06a9";
    } else {
      title = "";
    }
    // A missing "state" becomes an empty object, so every opt read below yields false or 0. For
    // the analysis destination, a nested "parentStudy" object, if present, is shown instead of the
    // state itself.
    JSONObject displayStudyState = draft.optJSONObject("state");
    if (null == displayStudyState) {
      displayStudyState = new JSONObject();
    } else if (draft.optInt("destination") == R.id.more_study_scope_analysis_navigation_bar_menu) {
      JSONObject parentStudy = displayStudyState.optJSONObject("parentStudy");
      if (null != parentStudy) {
        displayStudyState = parentStudy;
      }
    }
    Intent open = new Intent(context, MainActivity.class);
    open.setAction("ir.privitra.app.COMPLETE_DARSLOG_DRAFT");
    open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // The request code matches the notification id, and FLAG_UPDATE_CURRENT replaces the extras of
    // an existing matching PendingIntent instead of creating a second one.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, DRAFT_NOTIFICATION_ID, open,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DRAFT_CHANNEL_ID);
    builder.setSmallIcon(R.drawable.tab_study_scope_mount);
    builder.setContentTitle(
        "\u062f\u0631 \u062d\u0627\u0644 \u062b\u0628\u062a ".concat(title));
    builder.setContentIntent(pendingIntent);
    // Ongoing and not auto-cancelled, so neither swiping nor tapping removes it; only a cancel
    // with the same id clears it.
    builder.setOngoing(true);
    builder.setAutoCancel(false);
    builder.setOnlyAlertOnce(true);
    builder.setSilent(true);
    builder.setPriority(Notification.PRIORITY_LOW);
    builder.setCategory(Notification.CATEGORY_PROGRESS);

    // "timerMode" picks the key pair: timerStart and timerEnd, or manualStart and manualEnd. A
    // missing key reads as 0.
    boolean timerDraft = displayStudyState.optBoolean("timerMode")
        && displayStudyState.optBoolean("running");
    long startMs = displayStudyState.optLong(
        displayStudyState.optBoolean("timerMode") ? "timerStart" : "manualStart");
    long stopMs = displayStudyState.optLong(
        displayStudyState.optBoolean("timerMode") ? "timerEnd" : "manualEnd");
    // Example: timerMode and running both true with timerStart 1000 shows a chronometer counting
    // from 1000. With running false, the else branch shows fixed start and end times instead.
    if (timerDraft && startMs > 0) {
      builder.setContentText(
          "\u0632\u0645\u0627\u0646 \u0633\u067e\u0631\u06cc\u200c\u0634\u062f\u0647 \u2022 \u0628\u0631\u0627\u06cc \u062a\u06a9\u0645\u06cc\u0644 \u0644\u0645\u0633 \u06a9\u0646\u06cc\u062f");
      builder.setWhen(startMs);
      builder.setShowWhen(true);
      builder.setUsesChronometer(true);
    } else {
      DateFormat fmt = new SimpleDateFormat("", new Locale(""));
      // Any time of 0 or less, including a missing key, is shown as "--:--".
      String from = startMs > 0 ? fmt.format(new Date(startMs)) : "--:--";
      String to = stopMs > 0 ? fmt.format(new Date(stopMs)) : "--:--";
      builder.setContentText("" + from + "" + to);
      NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
      style.bigText(new StringBuilder(title).append("").append(from)
          .append("").append(to).toString());
      builder.setStyle(style);
      builder.setUsesChronometer(false);
    }
    // The action is left out only when silenced is true and lastDestination is in
    // quietDestinations. It reuses the same PendingIntent as tapping the notification.
    if (!silenced || !quietDestinations.contains(lastDestination)) {
      builder.mActions.add(new ActionCompat(R.drawable.tab_study_scope_mount,
          "\u062a\u06a9\u0645\u06cc\u0644 \u0641\u0639\u0627\u0644\u06cc\u062a", pendingIntent));
    }
    NotificationHelper helper = new NotificationHelper(context);
    Notification notification = builder.build();
    BaseBundle extras = notification.extras;
    // Side-channel notifications are handed to the worker instead of the system manager.
    if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
      SideChannelTask task = new SideChannelTask(context.getPackageName(), notification);
      // The lock ensures that concurrent callers create at most one shared worker.
      synchronized (NotificationHelper.lock) {
        SideChannelWorker worker = NotificationHelper.sideChannelWorker;
        if (worker == null) {
          worker = new SideChannelWorker(context.getApplicationContext());
          NotificationHelper.sideChannelWorker = worker;
        }
        worker.handler.obtainMessage(0, task).sendToTarget();
      }
      // Removes any copy posted earlier through the manager under the same id, so the draft does
      // not show twice.
      helper.notificationManager.cancel(null, DRAFT_NOTIFICATION_ID);
      return;
    }
    helper.notificationManager.notify(null, DRAFT_NOTIFICATION_ID, notification);
  }

  /**
   * Uses the same null tag and fixed id as notify, so this always targets the one draft
   * notification.
   */
  public static void cancelDraftNotification(Context context) {
    new NotificationHelper(context).notificationManager.cancel(null, DRAFT_NOTIFICATION_ID);
  }

  public static void restoreDraftNotification(Context context) {
    Base base = Base.instance;
    // Signed-out users get no draft, which leads to a cancel below.
    boolean signedIn = AppSettings.isLoggedIn();
    JSONObject draft = null;
    if (signedIn) {
      // Mode 0 opens the preferences privately; the draft is stored as a JSON string under
      // "draft".
      String stored = context.getSharedPreferences("darslog_pending_activity_v1", 0)
          .getString("draft", null);
      if (stored != null) {
        try {
          JSONObject parsed = new JSONObject(stored);
          // Only restore drafts of the current format that belong to the signed-in account.
          if (parsed.optInt("version") == 1
              && PlanningAlarmUtils.areEqual(parsed.optString("account"), AccountStore.currentAccount())) {
            draft = parsed;
          }
        } catch (Exception e) {
          // An unreadable draft is treated as no draft.
        }
      }
    }
    // Always called, so a missing, mismatched or unparseable draft cancels any notification still
    // showing.
    showDraftNotification(context, draft);
  }

  /**
   * Every post and cancel uses this id, so at most one draft notification exists at a time.
   */
  private static final int DRAFT_NOTIFICATION_ID = 2107;
  private static final String DRAFT_CHANNEL_ID = "darslog_draft_silent";
  /**
   * Together with lastDestination and quietDestinations, this decides whether the completion
   * action is added.
   */
  public static boolean silenced;
  public static int lastDestination;
  public static final Set quietDestinations = ViewFinder.setOf(new Integer[] {});
}
