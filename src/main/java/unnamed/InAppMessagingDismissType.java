/*
 * Four causes, with UNKNOWN_DISMISS_TYPE first so that it has ordinal 0.
 */
package unnamed;

/** How an in-app message was dismissed. */
public enum InAppMessagingDismissType {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE
}
