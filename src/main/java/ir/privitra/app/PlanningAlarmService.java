/*
 * Runs a due planning alarm as a foreground service. Each start command posts an ongoing alarm
 * notification for the alarm id, then plays the alarm sound on a looping MediaPlayer, falling back
 * to a looping Ringtone if that fails. The stop action from the notification's button ends the
 * service. onDestroy then stops any sound, releases the wake lock the receiver left in
 * PlanningAlarmUtils.wakeLock and broadcasts a dismiss intent limited to this package. Only one
 * player, ringtone and notification id are kept, so a new alarm arriving while one plays replaces
 * its notification and sound.
 */
package ir.privitra.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import unnamed.RingtoneHelper;
import unnamed.NotificationChannels;
import unnamed.ActionCompat;
import androidx.core.app.NotificationCompat;
import unnamed.PlanningAlarmUtils;

/** Foreground service that plays and displays due planning alarms. */
public final class PlanningAlarmService extends Service {
    /**
     * Player for the current alarm sound, or null when nothing plays or the ringtone fallback is
     * in use.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Fallback sound, set only when the MediaPlayer path failed.
     */
    public Ringtone ringtone;
    /**
     * Id of the foreground notification now shown, or null when none is.
     */
    public Integer notificationId;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        PowerManager.WakeLock wakeLock = PlanningAlarmUtils.wakeLock;
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
        PlanningAlarmUtils.wakeLock = null;
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.stop();
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = null;
        if (ringtone != null)
            ringtone.stop();
        ringtone = null;
        notificationId = null;
        // The dismiss broadcast is restricted to this package with setPackage, so only the app's
        // own receivers get it.
        sendBroadcast(new Intent("ir.privitra.app.PLANNING_ALARM_DISMISS").setPackage(getPackageName()));
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // safeEquals accepts a null action, so a null intent falls through to the id check.
        if (PlanningAlarmUtils.safeEquals(
                intent != null ? intent.getAction() : null,
                "ir.privitra.app.PLANNING_ALARM_STOP")) {
            // Stopping here leaves all cleanup to onDestroy.
            stopSelf();
            return START_NOT_STICKY;
        }
        long alarmId = intent != null ? intent.getLongExtra("taskId", -1L) : -1L;
        // No usable alarm id means nothing to play, so the receiver's wake lock is released before
        // stopping.
        if (alarmId < 0) {
            PowerManager.WakeLock wakeLock = PlanningAlarmUtils.wakeLock;
            if (wakeLock != null && wakeLock.isHeld())
                wakeLock.release();
            PlanningAlarmUtils.wakeLock = null;
            stopSelf();
            return START_NOT_STICKY;
        }
        NotificationManager notificationManager =
                getSystemService(NotificationManager.class);
        // A different alarm's notification is cancelled; the same id needs no cancel because
        // startForeground below replaces it.
        if (notificationId != null &&
                notificationId.intValue() !=
                        ((int) (alarmId ^ (alarmId >>> 32))))
            notificationManager.cancel(notificationId.intValue());
        // Folds the 64-bit alarm id into an int by xoring its high and low halves: 5 gives 5, and
        // 0x100000002 gives 2 ^ 1 = 3.
        int id = (int) (alarmId ^ (alarmId >>> 32));
        notificationId = id;
        boolean showOnLockScreen =
                intent != null ? intent.getBooleanExtra("showOnLockScreen", true) : true;
        // Two channels are used because importance, vibration and lock-screen visibility differ
        // between the two modes.
        String channelId = showOnLockScreen ? "planning_alarm_playback_v2"
                : "planning_alarm_sound_only_v1";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.prepare();
            var channel =
                    new NotificationChannel(channelId, showOnLockScreen
                                    ? "\u0622\u0644\u0627\u0631\u0645 \u06a9\u0627\u0631\u0647\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc"
                                    : "\u0622\u0644\u0627\u0631\u0645 \u0635\u0648\u062a\u06cc \u06a9\u0627\u0631\u0647\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc",
                            showOnLockScreen
                                    ? NotificationManager.IMPORTANCE_HIGH
                                    : NotificationManager.IMPORTANCE_LOW);
            // The channel carries no sound because the sound is played by the service itself with
            // alarm audio attributes.
            channel.setSound(null, null);
            channel.enableVibration(showOnLockScreen);
            if (!showOnLockScreen)
                channel.setLockscreenVisibility(
                        Notification.VISIBILITY_SECRET);
            notificationManager.createNotificationChannel(channel);
        }
        var stopIntent = new Intent(this, PlanningAlarmService.class)
                .setAction("ir.privitra.app.PLANNING_ALARM_STOP");
        // Using the notification id as request code keeps each alarm's PendingIntent distinct;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        PendingIntent stopPending =
                PendingIntent.getService(this, id, stopIntent,
                        PendingIntent.FLAG_IMMUTABLE |
                                PendingIntent.FLAG_UPDATE_CURRENT);

        // The same intent serves as the tap action and, in lock-screen mode, as the full-screen
        // intent.
        PendingIntent fullScreen = PendingIntent.getActivity(this, id,
                new Intent(this, PlanningAlarmActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("title",
                                intent != null ? intent.getStringExtra("title") : null),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        var notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.ic_alarm);
        String title = intent != null ? intent.getStringExtra("title") : null;
        notificationBuilder.setContentTitle(title == null ? "" : title);
        notificationBuilder.setContentText(
                "\u0632\u0645\u0627\u0646 \u0634\u0631\u0648\u0639 \u06a9\u0627\u0631 \u0646\u0632\u062f\u06cc\u06a9 \u0627\u0633\u062a");
        notificationBuilder.setCategory(Notification.CATEGORY_ALARM);
        // 1 and -1 are NotificationCompat's PRIORITY_HIGH and PRIORITY_LOW, 1 in
        // setForegroundServiceBehavior is FOREGROUND_SERVICE_IMMEDIATE, and 1 in setVisibility is
        // VISIBILITY_PUBLIC.
        notificationBuilder.setPriority(showOnLockScreen ? 1 : -1);
        notificationBuilder.setForegroundServiceBehavior(1);
        notificationBuilder.setVisibility(showOnLockScreen ? 1 : Notification.VISIBILITY_SECRET);
        notificationBuilder.setContentIntent(fullScreen);
        notificationBuilder.setOngoing(true);
        notificationBuilder.mActions.add(new ActionCompat(R.drawable.ic_alarm,
                "\u062a\u0648\u0642\u0641 \u0622\u0644\u0627\u0631\u0645", stopPending));
        if (showOnLockScreen) {
            notificationBuilder.setFullScreenIntent(fullScreen, true);
        }
        Notification notification = notificationBuilder.build();
        // The service must enter the foreground promptly after being started as a foreground
        // service, so this runs before any audio setup that could be slow or throw.
        startForeground(id, notification);

        // Sound from an earlier alarm is dropped before the new one starts.
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = null;
        if (ringtone != null)
            ringtone.stop();
        ringtone = null;
        try {
            // The user's chosen alarm sound is used, falling back to the system default alarm URI
            // when none is set.
            Uri soundUri = RingtoneManager.getActualDefaultRingtoneUri(this,
                    RingtoneManager.TYPE_ALARM);
            if (soundUri == null)
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            var player = new MediaPlayer();
            // The player holds its own partial wake lock while playing, which lets the shared lock
            // be released at the end of this method.
            player.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            player.setDataSource(this, soundUri);
            player.setLooping(true);
            // prepare() is synchronous, so start() follows only once the source is ready.
            player.prepare();
            player.start();
            mediaPlayer = player;
        } catch (Exception e) {
            if (mediaPlayer != null)
                mediaPlayer.release();
            mediaPlayer = null;
            Log.e("PlanningAlarm", "Could not play alarm with MediaPlayer", e);
            // The fallback always uses the default alarm URI. On Android P and later the ringtone
            // is set to loop, and if getRingtone returns null the field stays null and nothing
            // plays.
            try {
                var playedRingtone =
                        RingtoneManager.getRingtone(this,
                                RingtoneManager.getDefaultUri(
                                        RingtoneManager.TYPE_ALARM));
                if (playedRingtone != null) {
                    playedRingtone.setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        RingtoneHelper.setLooping(playedRingtone);
                    playedRingtone.play();
                }
                ringtone = playedRingtone;
            } catch (Exception fallbackError) {
                Log.e("PlanningAlarm", "Could not play default ringtone",
                        fallbackError);
            }
        }
        // Playback now has its own wake lock, so the receiver's lock is released. START_NOT_STICKY
        // keeps the system from restarting the service with no intent after a kill.
        PowerManager.WakeLock wakeLock = PlanningAlarmUtils.wakeLock;
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
        PlanningAlarmUtils.wakeLock = null;
        return START_NOT_STICKY;
    }
}
