/*
 * Delivers an intent to the app's own messaging service and turns the outcome into an integer
 * code. The platform's start failures are caught here and never escape call.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Callable;

/**
 * Kind 0: starts the app's messaging service with the intent and returns a result code: -1
 * started, 404 no service, 401 not allowed, 402 not allowed in the background.
 */
public class IntentCallable implements Callable<Integer> {

    public final int kind;
    public final Context context;
    public final Intent intent;

    public IntentCallable(int kind, Context context, Intent intent) {
        this.kind = kind;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Integer call() {
        // The intent is copied so that the caller's intent keeps its own action and package.
        Intent service = new Intent(intent);
        service.setAction("com.google.firebase.MESSAGING_EVENT");
        // Limiting the intent to this package means only the app's own service can receive it.
        service.setPackage(context.getPackageName());
        try {
            ComponentName started = context.startService(service);
            // startService returns null when no service matches the intent.
            if (started == null) {
                Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                return 404;
            }
            return -1;
        } catch (SecurityException e) {
            Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
            return 401;
        } catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
            return 402;
        }
    }
}
