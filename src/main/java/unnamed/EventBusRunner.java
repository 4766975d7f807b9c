/*
 * Keeps the lifecycle it was created with, and Bus.post is how a listener is handed to that
 * lifecycle.
 */
package unnamed;

/**
 * Owns a set of image requests tied to a lifecycle: it registers itself with that lifecycle (bus)
 * from the main thread, and connectivity changes restart its requests while holding it as the
 * lock.
 */
public class EventBusRunner {
    /** The lifecycle the runner is registered with. */
    public interface Bus {
        void post(Object listener);
    }

    public final Bus bus;

    public EventBusRunner(Bus bus) {
        this.bus = bus;
    }
}
