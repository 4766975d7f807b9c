/*
 * Runs after the start attempt of IntentCallable. On API below 26, or for any code other than 402,
 * the task passes on unchanged. A 402 on API 26 and up is answered with a bind to the service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * After a start attempt: when Android O and up refused a background start (402), the intent is
 * sent by binding instead.
 */
public class IntentContinuation implements bn4.Continuation {

    public final Context context;
    public final Intent intent;
    public final boolean foreground;

    public IntentContinuation(Context context, Intent intent, boolean foreground) {
        this.context = context;
        this.intent = intent;
        this.foreground = foreground;
    }

    @Override
    public Object then(bn4 task) {
        // SDK_INT is checked first, so below API 26 the task's result is never read.
        if (Build.VERSION.SDK_INT < 26 || ((Integer) task.getResult()) != 402) {
            return task;
        }
        return DispatchHolder.bindToService(context, intent, foreground).d(new WorkerPool(2), new ResultMapper(23));
    }
}
