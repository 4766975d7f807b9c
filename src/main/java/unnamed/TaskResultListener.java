/*
 * Callback interface that receives the finished gms Task it was waiting on.
 */
package unnamed;

/**
 * Told when a pending task has its result.
 */
public interface TaskResultListener {
    void onResult(com.google.android.gms.tasks.Task task);
}
