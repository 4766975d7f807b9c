/*
 * A singleton chart key: the private constructor leaves INSTANCE as the only object, so it can be
 * compared by identity.
 */
package unnamed;

/** The start side of a chart, where the vertical axis of start values sits. */
public final class HorizontalKey extends ChartKey {
    public static final HorizontalKey INSTANCE = new HorizontalKey();

    private HorizontalKey() {
    }

    @Override
    public String toString() {
        return "Start";
    }
}
