/*
 * execute takes no arguments and returns nothing; its caller holds the lock.
 */
package unnamed;

/** Work that must run under a lock (RunnableTask2's default kind runs it under SyncHolder's). */
public interface SyncTask {
    void execute();
}
