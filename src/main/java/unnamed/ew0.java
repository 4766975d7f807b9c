/*
 * Gives a subscriber the shared INSTANCE as its subscription, then sends the terminal signal
 * straight away.
 */
package unnamed;

/**
 * The subscription of a source that has nothing to give: the subscriber is told at once that the
 * source is complete (a) or failed (b).
 */
public final class ew0 {
    public static final ew0 INSTANCE = new ew0();

    private ew0() {
    }

    public static void a(t91 subscriber) {
        // The subscription is handed over before the terminal signal, as the subscriber expects.
        subscriber.h(INSTANCE);
        subscriber.onComplete();
    }

    public static void b(Throwable error, t91 subscriber) {
        subscriber.h(INSTANCE);
        subscriber.onError(error);
    }
}
