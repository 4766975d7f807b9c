/*
 * Registers a receiver the API 33 way, declaring that it does not accept broadcasts sent by other
 * apps.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Receiver registration of API 33 and above, which must state whether other apps may send.
 */
public final class ReceiverApi33 {
    private ReceiverApi33() {
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Broadcasts from other apps are not delivered to it, but system broadcasts still are.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
