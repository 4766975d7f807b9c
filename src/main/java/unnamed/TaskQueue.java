/*
 * Holds one queue's name and returns it from toString, so string concatenation prints it.
 */
package unnamed;

/** A named queue of tasks of one TaskRunner; log lines name it. */
public final class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
