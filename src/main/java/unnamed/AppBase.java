/*
 * Stores the dispatcher it is given and does nothing more itself. onDispatched is an empty hook,
 * so a pool passed to it is dropped unless a subclass overrides it.
 */
package unnamed;

/**
 * Hands request pools to its dispatcher, which runs each one as a DispatchTask; a subclass takes
 * the pool in onDispatched.
 */
public class AppBase {

    /** Runs a task, on whatever thread it serves. */
    public interface Dispatcher {
        void dispatch(Runnable task);
    }

    public final Dispatcher dispatcher;

    public AppBase(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Called by the dispatched task with the pool it carries. */
    public void onDispatched(Object requestPool) {
    }
}
