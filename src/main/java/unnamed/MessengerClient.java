/*
 * Forwards an intent to a service in the app's own package and returns a bn4 that is already
 * completed when send returns.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Hands intents to the app's messaging service. */
public class MessengerClient {

    public final Context context;

    public MessengerClient(Context context) {
        this.context = context;
    }

    public bn4 send(Intent intent) {
        bn4 task = new bn4();
        // Works on a copy, so the caller's intent keeps its own action and package.
        Intent service = new Intent(intent);
        service.setAction("com.google.firebase.MESSAGING_EVENT");
        service.setPackage(context.getPackageName());
        try {
            context.startService(service);
            // Completes with null once the service start is accepted.
            task.setResult(null);
        } catch (RuntimeException e) {
            task.setException(e);
        }
        return task;
    }
}
