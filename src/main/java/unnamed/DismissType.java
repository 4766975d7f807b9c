/*
 * Dismissal kinds with fixed integer codes 0 to 3, exposed through getValue so the codes do not
 * depend on declaration order.
 */
package unnamed;

/** How a notification was dismissed. */
public enum DismissType implements ProtocolEnum {
    UNKNOWN_DISMISS_TYPE(0),
    AUTO(1),
    CLICK(2),
    SWIPE(3);

    public final int value;

    DismissType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
