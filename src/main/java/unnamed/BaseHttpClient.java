/*
 * Holds a shared default error handler. Nothing else is kept in the class.
 */
package unnamed;

/**
 * The event type whose subscribers a ListenerRegistry keeps under BaseHttpClient.class; the class
 * itself carries nothing.
 */
public final class BaseHttpClient {
    /**
     * Private, so no instance can exist; only the class object and its static field are used.
     */
    private BaseHttpClient() {
    }

    /** The error handler of AbstractSubscriber.subscribe: every error counts as a completion. */
    public static final ErrorMapper defaultHandler = error -> true;
}
