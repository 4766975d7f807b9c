/*
 * A singleton chart key whose string form is End, and its private constructor leaves INSTANCE as
 * the only instance.
 */
package unnamed;

/** The end side of a chart, where the vertical axis of end values sits. */
public final class VerticalKey extends ChartKey {
    public static final VerticalKey INSTANCE = new VerticalKey();

    private VerticalKey() {
    }

    @Override
    public String toString() {
        return "End";
    }
}
