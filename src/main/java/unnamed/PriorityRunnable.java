/*
 * Holds, unchanged, the priority and the StrictMode thread policy a pool thread runs with; policy
 * may be null.
 */
package unnamed;

import android.os.StrictMode;

/** What a thread of a background pool runs with: its process priority and StrictMode policy (or none). */
public final class PriorityRunnable {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public PriorityRunnable(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
