package unnamed;

/**
 * A shared registry object the message classes keep as their default instance; none of its
 * members is used anywhere, so it carries nothing.
 */
public final class EventListenerFactory {
}
