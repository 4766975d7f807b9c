/*
 * Shows incoming push notification messages and keeps the server told about the push token.
 * onMessageReceived reads the title, body and data pairs. It then checks whether this app's
 * process is in the foreground: if so, the text goes to the main activity on its UI thread; if
 * not, a system notification is posted on "default_channel_id". onCreate and the background path
 * both create that channel on API 26 and up. onNewToken stores each new token and, for a logged-in
 * user, sends it to the server with device details.
 */
package ir.privitra.app;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.BaseBundle;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;

import ir.privitra.app.model.req.UpdateFcmReq;
import ir.privitra.app.model.res.LoginSmsRes;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.UpdateFcmTokenCallback;
import com.google.firebase.messaging.RemoteMessage;
import retrofit2.Call;
import unnamed.NotificationChannelApi;
import unnamed.ErrorPolicy;
import unnamed.CallRegistry;
import unnamed.AppContainer;
import unnamed.StringUtils2;
import unnamed.ExecutorTask;
import androidx.core.app.NotificationCompat;
import unnamed.PlanningAlarmUtils;
import unnamed.DataMap;
import unnamed.ApiClient;
import unnamed.AppSettings;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Only messages with a notification part go on; when getNotification returns null the
        // method returns here, and nothing is shown or stored.
        RemoteMessage.Notification displayNotificationAction = remoteMessage.getNotification();
        if (displayNotificationAction == null) {
            return;
        }
        String notificationTitle = displayNotificationAction.getTitle();
        if (notificationTitle == null) {
            notificationTitle = "پیام جدید";
        }
        String notificationBody = displayNotificationAction.getBody();
        if (notificationBody == null) {
            notificationBody = "متنی وجود ندارد";
        }

        // Lazily build the data map from the bundle, skipping reserved keys
        Map entries = remoteMessage.getData();
        // When getData returns null, the map is rebuilt from the intent extras. Only String values
        // are kept, and keys starting with "google." or "gcm." are dropped, as are from,
        // message_type and collapse_key. For example, extras {google.sent_time, from, score="7"}
        // yield {score=7}.
        if (entries == null) {
            BaseBundle bundle = remoteMessage.toIntent().getExtras();
            DataMap dataMap = new DataMap(0);
            Set<String> keys = bundle.keySet();
            Iterator<String> it = keys.iterator();
            while (it.hasNext()) {
                String key = it.next();
                Object obj = bundle.get(key);
                if (obj instanceof String) {
                    String str = (String) obj;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, str);
                    }
                }
            }
            entries = dataMap;
        }

        // Flattens the data into "key: value" lines in the map's iteration order. For example,
        // {a=1, b=2} gives "a: 1\nb: 2\n", and an empty map gives "".
        String data2 = "";
        for (Map.Entry entry : (Iterable<Map.Entry>) entries.entrySet()) {
            Object key2 = entry.getKey();
            Object value = entry.getValue();
            data2 = data2 + key2 + ": " + value + "\n";
        }

        // isForeground turns true only when a running process has importance 100 and a name equal
        // to this package. The loop stops at the first such match, so a later process cannot reset
        // the flag to false.
        boolean isForeground = false;
        Object systemService = getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
        Iterator it2 = runningProcesses.iterator();
        while (it2.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it2.next();
            if (runningAppProcessInfo.importance == 100) {
                isForeground = PlanningAlarmUtils.areEqual(runningAppProcessInfo.processName, getPackageName());
                if (isForeground) {
                    break;
                }
            }
        }
        // In the foreground the message is shown inside the app instead of as a notification
        if (isForeground) {
            // The in-app text is the body, a blank line, then the data lines: body "Hi" with {a=1}
            // becomes "Hi\n\na: 1\n". The return after posting means no system notification is
            // shown while the app is in front.
            String message = StringUtils2.concat(notificationBody, "\n\n", data2);
            MainActivity mainActivity = MainActivity.instance;
            MainActivity activity = AppContainer.getMainActivity();
            activity.runOnUiThread(new ExecutorTask(5, notificationTitle, message, false));
            return;
        }
        // The notification id is the low 32 bits of the current time in milliseconds. Messages
        // posted in different milliseconds therefore get separate ids and stack, instead of
        // replacing one another.
        int currentTimeMillis = (int) System.currentTimeMillis();
        String titleValue;
        String bodyValue;
        RemoteMessage.Notification displayNotificationAction2 = remoteMessage.getNotification();
        // Title and body are read again from the message with the same fallbacks, so they match
        // notificationTitle and notificationBody.
        String defaultTitle = (displayNotificationAction2 == null || (titleValue = displayNotificationAction2.getTitle()) == null) ? "پیام جدید" : titleValue;
        RemoteMessage.Notification displayNotificationAction3 = remoteMessage.getNotification();
        String defaultBody = (displayNotificationAction3 == null || (bodyValue = displayNotificationAction3.getBody()) == null) ? "متنی وجود ندارد" : bodyValue;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default_channel_id");
        builder.setSmallIcon(android.R.drawable.ic_dialog_info);
        builder.setContentTitle(defaultTitle);
        builder.setContentText(defaultBody);
        builder.setPriority(1);
        builder.setAutoCancel(true);
        Object systemService2 = getSystemService("notification");
        NotificationManager notificationManager = (NotificationManager) systemService2;
        // On API 26 and up, the channel must exist before notify, because the builder targets
        // "default_channel_id". The id, name and importance here match onCreate.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannelApi.prepare();
            String channelId = "default_channel_id";
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Default Channel", 4));
        }
        notificationManager.notify(currentTimeMillis, builder.build());
    }

    /**
     * The token is saved under "fcm_token" with "0" in front of it. The server call happens only
     * when AppSettings reports a login; otherwise the stored preference is the only record of the
     * token.
     */
    @Override
    public final void onNewToken(final String token) {
        Base base = Base.instance;
        AppSettings.putStringPref("fcm_token", "0".concat(token));
        if (AppSettings.isLoggedIn()) {
            MainActivity mainActivity = MainActivity.instance;
            CallRegistry logger = AppContainer.getCallRegistry();
            ApiClient apiClient = AppContainer.getApiClient();
            String authorizationHeader = AppSettings.getAuthorizationHeader();
            int i = Build.VERSION.SDK_INT;
            String brand = Build.BRAND;
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String release2 = Build.VERSION.RELEASE;
            String androidVersion = Build.VERSION.CODENAME;
            // The two device strings join Build fields with " | ". The first is "BRAND |
            // MANUFACTURER" and the second is "MODEL | RELEASE | CODENAME"; for example, brand X
            // and manufacturer Y give "X | Y".
            StringBuilder sb = new StringBuilder();
            sb.append(brand);
            sb.append(" | ");
            sb.append(manufacturer);
            String model2 = sb.toString();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(model);
            sb2.append(" | ");
            sb2.append(release2);
            sb2.append(" | ");
            sb2.append(androidVersion);
            Call<LoginSmsRes> inner = apiClient.service.updateFcmToken(authorizationHeader, new UpdateFcmReq(token, 9, model2, sb2.toString(), AppSettings.getTotalStorageGb(), i));
            // The call is registered in the CallRegistry under a fixed key before it is enqueued.
            // Its result goes to UpdateFcmTokenCallback, which receives the raw token without the
            // "0" prefix.
            logger.register("updateFCM(NOT FRAGMENT!)", inner);
            ErrorPolicy errorPolicy = new ErrorPolicy(15);
            inner.enqueue(new UpdateFcmTokenCallback(token, errorPolicy, (byte) 0));
        }
    }

    /**
     * Creating the channel when the service is created means it exists before the first background
     * message arrives.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannelApi.prepare();
            NotificationChannel channel = new NotificationChannel("default_channel_id", "Default Channel", 4);
            channel.setDescription("Default channel for app notifications");
            Object systemService = getSystemService("notification");
            NotificationManager notificationManager = (NotificationManager) systemService;
            notificationManager.createNotificationChannel(channel);
        }
    }
}
