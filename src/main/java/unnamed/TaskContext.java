/*
 * Holds one final Session, fixed when the context is created.
 */
package unnamed;

/** The session a posted task runs for. */
public final class TaskContext {
    public final Session session;

    public TaskContext(Session session) {
        this.session = session;
    }
}
