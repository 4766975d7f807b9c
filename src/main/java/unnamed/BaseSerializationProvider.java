/*
 * Abstract MessageBase base that passes null upward and shares one static EventListenerFactory.
 */
package unnamed;

public abstract class BaseSerializationProvider extends MessageBase {
    public static final EventListenerFactory DEFAULT_INSTANCE = new EventListenerFactory();

    protected BaseSerializationProvider() {
        super(null);
    }
}
