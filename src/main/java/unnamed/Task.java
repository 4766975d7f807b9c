/*
 * The base class of named units of work: subclasses implement runOnce, and toString returns the
 * name, so anything printing a task shows that name.
 */
package unnamed;

/**
 * A unit of work that a TaskRunner runs on its worker threads (RunnableTask2 kind 9): the thread
 * carries the task's name while it runs, and runOnce gives the delay in nanoseconds before the
 * next run, or -1 when the task is done.
 */
public abstract class Task {
    public final String name;
    /** The queue the task was scheduled on. */
    public TaskQueue queue;

    public Task(String name) {
        this.name = name;
    }

    public abstract long runOnce();

    @Override
    public String toString() {
        return name;
    }
}
