/*
 * Four message kinds, each with a fixed number equal to its ordinal, which getNumber returns.
 */
package unnamed;

public enum MessageType3 implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    MessageType3(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
