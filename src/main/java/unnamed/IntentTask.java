/*
 * Pairs an intent with a completion task created fresh for each instance, so every intent has its
 * own completion.
 */
package unnamed;

import android.content.Intent;

/** An intent handed to the messaging service and the task completed once it has been processed. */
public final class IntentTask {
    public final Intent intent;
    public final bn4 completion = new bn4();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
