/*
 * A static holder whose prepare returns without doing anything.
 */
package unnamed;

/**
 * Holder of the API 26 notification-channel calls. The channel itself is built inline by its
 * caller; prepare() only marks the point where API 26 code starts, and does nothing.
 */
public final class NotificationChannels {

    /**
     * The constructor is private, so no instances are made.
     */
    private NotificationChannels() {
    }

    public static void prepare() {
    }
}
