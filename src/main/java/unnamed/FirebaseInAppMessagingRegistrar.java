/*
 * The static a gives each caller its own controller, each wrapped around a new ProviderBundle,
 * whatever the container holds.
 */
package unnamed;

/** Registers the in-app messaging component: a builds it from the container of its dependencies. */
public final class FirebaseInAppMessagingRegistrar {

    /** The component: the controller that hands triggered messages to the display. */
    public static Object a(FirebaseInAppMessagingRegistrar registrar, Encoder2 container) {
        return new MessageDisplayController(new ProviderBundle());
    }
}
