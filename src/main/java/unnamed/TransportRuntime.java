/*
 * Holds the four collaborators of event upload, passed in once and kept final: the executor, the
 * backend lookup by name, the event store and the upload scheduler. The nested interfaces say what
 * each collaborator must offer; the class itself adds no logic beyond keeping them together.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Schedules analytics events for upload: an event goes to the backend its record names, which
 * encodes it (on the executor); the encoded event is then stored and its upload scheduled.
 */
public final class TransportRuntime {
    /**
     * A single logger named after the class, shared by every instance.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

    public final Executor executor;
    public final Backends backends;
    public final Store eventStore;
    public final WorkScheduler workScheduler;

    public TransportRuntime(Executor executor, Backends backends, Store eventStore, WorkScheduler workScheduler) {
        this.executor = executor;
        this.backends = backends;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }

    /** The backends by name; null for a name no backend is registered under. */
    public interface Backends {
        TransportBackend getBackend(String name);
    }

    /** Keeps encoded events until they are uploaded. */
    public interface Store {
        void persist(EventRecord record, EventPayload event);
    }

    /** Plans the upload of the events stored for a record; attempt counts the tries so far. */
    public interface WorkScheduler {
        /**
         * The two-argument form takes no force flag; whether it plans over an upload that is
         * already planned is left to the implementation.
         */
        void schedule(EventRecord record, int attempt);

        /** As schedule(record, attempt); force plans the upload even when one is already planned. */
        void schedule(EventRecord record, int attempt, boolean force);
    }
}
