/*
 * Two shared factories, one for LiteMessage and one for BaseMessage, created once when the class
 * loads.
 */
package unnamed;

/** The factories of new message instances for lite and full messages. */
public final class InstanceFactories {
    public static final InstanceFactory lite = new InstanceFactory(LiteMessage.class);
    public static final InstanceFactory full = new InstanceFactory(BaseMessage.class);

    private InstanceFactories() {
    }
}
