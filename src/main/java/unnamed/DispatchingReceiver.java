/*
 * Runs one of several reactions to a broadcast, picked by the type code fixed at construction and
 * applied to target, which each branch casts to the class it needs. Codes 0 to 4 go to ta, tf,
 * ExecutorHolder, PlanningAlarmActivity or ConnectivityMonitor. Any other code, including the 5
 * set by the IntentConsumer constructor, falls to the SMS retrieved branch.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import ir.privitra.app.PlanningAlarmActivity;

import java.util.List;

public final class DispatchingReceiver extends BroadcastReceiver {
    public final int type;
    /**
     * Must have the class that the chosen branch casts to, or the first broadcast that reaches
     * that branch throws ClassCastException.
     */
    public final Object target;

    // The second parameter only tells this constructor apart; it is not used.
    public DispatchingReceiver(IntentConsumer consumer, ErrorPolicy marker) {
        this.type = 5;
        this.target = consumer;
    }

    public DispatchingReceiver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ta) obj).j();
                return;
            case 1:
                tf audioReceiver = (tf) obj;
                // Skips the value replayed when a receiver registers for a sticky broadcast, so
                // audio capabilities are refreshed only on later changes.
                if (!isInitialStickyBroadcast()) {
                    List list = audioReceiver.b();
                    audioReceiver.c(androidx.media3.exoplayer.audio.AudioCapabilities.getCapabilities(context, (androidx.media3.common.AudioAttributes) audioReceiver.l, (AudioDeviceInfo) audioReceiver.k));
                    return;
                }
                return;
            case 2:
                ((ExecutorHolder) obj).executor.execute(new RunnableTask(8, this, context));
                return;
            case 3:
                // These getClass calls throw NullPointerException when context or intent is null,
                // before the action is compared.
                context.getClass();
                intent.getClass();
                if (PlanningAlarmUtils.areEqual(intent.getAction(), "ir.privitra.app.PLANNING_ALARM_DISMISS")) {
                    ((PlanningAlarmActivity) obj).finish();
                    return;
                }
                return;
            case 4:
                // Posts to the shared static executor instead of running inline.
                ConnectivityMonitor.EXECUTOR.execute(new ScheduledTask((ConnectivityMonitor) obj, 2));
                return;
            default:
                // A null intent gives a null action, which fails the equals check and returns.
                if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent != null ? intent.getAction() : null)) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        Status status;
                        // API 33 and later use the typed getParcelable; older levels need the
                        // untyped overload and a cast.
                        if (sdkInt >= 33) {
                            status = extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.class);
                        } else {
                            status = (Status) extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                        }
                        // Code 0 is the success code. Any other code, or a missing status, returns
                        // without calling the consumer.
                        if (status != null && status.getStatusCode() == 0) {
                            Intent consentIntent;
                            if (sdkInt >= 33) {
                                consentIntent = extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent.class);
                            } else {
                                consentIntent = (Intent) extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
                            }
                            if (consentIntent != null) {
                                ((IntentConsumer) obj).handleConsentIntent(consentIntent);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
