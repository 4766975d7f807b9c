package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The producing side of a Play services task: work running elsewhere completes task with a
 * result or a failure, once.
 */
public final class ResultEmitter extends TaskCompletionSource<Object> {
    public final Task<Object> task = getTask();

    /** Completes the task with the result. */
    public void onSuccess(Object result) {
        setResult(result);
    }

    /** Completes the task with the failure. */
    public void onError(Exception e) {
        setException(e);
    }

    /** Completes the task with the failure unless it is complete already; tells whether it was. */
    public boolean fail(Exception e) {
        return trySetException(e);
    }

    /** Completes the task with the failure (the token listener's name). */
    public void setError(Exception e) {
        setException(e);
    }

    /** Completes the task with the value (the status listener's name). */
    public void emit(Object value) {
        setResult(value);
    }
}
