/*
 * Lists trigger kinds with fixed numbers, where UNRECOGNIZED carries -1 and getNumber refuses to
 * report it.
 */
package unnamed;

public enum TriggerType implements NumberedEnum {
    UNKNOWN_TRIGGER(0),
    APP_LAUNCH(1),
    ON_FOREGROUND(2),
    UNRECOGNIZED(-1);

    public final int number;

    private TriggerType(int value) {
        this.number = value;
    }

    @Override
    public final int getNumber() {
        // Example: APP_LAUNCH gives 1, but UNRECOGNIZED goes to the error reporter instead of
        // returning its stored -1.
        if (this == UNRECOGNIZED) {
            ErrorReporter2.throwIllegalArgument("Can't get the number of an unknown enum value.");
            return 0;
        } else {
            return this.number;
        }
    }
}
