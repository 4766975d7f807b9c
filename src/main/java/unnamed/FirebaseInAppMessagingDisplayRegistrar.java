/*
 * Supplies the display through the static a, which makes a new InAppMessageDisplay on every call,
 * whatever the container holds.
 */
package unnamed;

/** Registers the in-app message display component: a builds it from the container of its dependencies. */
public final class FirebaseInAppMessagingDisplayRegistrar {

    /** The component: the display that shows messages over the current activity. */
    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, Encoder2 container) {
        return new InAppMessageDisplay();
    }
}
