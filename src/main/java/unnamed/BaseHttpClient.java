package unnamed;

/**
 * The event type whose subscribers a ListenerRegistry keeps under BaseHttpClient.class; the class
 * itself carries nothing.
 */
public final class BaseHttpClient {
    private BaseHttpClient() {
    }
}
