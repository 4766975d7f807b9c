/*
 * Posts notifications on a dedicated HandlerThread: tasks arrive as messages on handler, and
 * handleMessage runs on that thread, not the caller's.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Delivers side-channel notifications on its own thread. No side-channel listener service is bound
 * on current Android versions, so a task (message 0) is posted through the notification manager.
 */
public final class SideChannelWorker implements Handler.Callback {
    public final Context context;
    public final HandlerThread thread;
    public final Handler handler;

    public SideChannelWorker(Context context) {
        this.context = context;
        // getLooper gives null for a thread not yet started, so start comes before the handler is
        // made.
        this.thread = new HandlerThread("NotificationManagerCompat");
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper(), this);
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false leaves other message kinds to the handler's own handling.
        if (message.what != 0) {
            return false;
        }
        // message.obj must be a SideChannelTask; anything else fails the cast on the worker
        // thread.
        SideChannelTask task = (SideChannelTask) message.obj;
        NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With every task's null tag and fixed id, each post replaces the last one shown.
        manager.notify(task.tag, task.id, task.notification);
        return true;
    }
}
