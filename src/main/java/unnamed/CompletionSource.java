package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The completion side of a task that a remote call finishes. */
public class CompletionSource extends TaskCompletionSource {
}
