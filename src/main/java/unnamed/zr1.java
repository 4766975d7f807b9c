/*
 * Wraps Tasks.forResult, so callers get a Task that has already succeeded with the value.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Tasks that are already complete. */
public final class zr1 {
    private zr1() {
    }

    /** A task already completed with the value. */
    public static Task j(Object value) {
        return Tasks.forResult(value);
    }
}
