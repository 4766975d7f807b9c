/*
 * Callback told of a task's start, its cancellation, or its final TaskResult.
 */
package unnamed;

/** Is told when a task starts, is cancelled, or ends with its result. */
public interface TaskStateListener {
    void onStarted();

    void onCancelled();

    void onResult(TaskResult result);
}
