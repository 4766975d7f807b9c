/*
 * Holds only a static reference to the constraint layout State styleable array; the private
 * constructor blocks instances.
 */
package unnamed;

/** The styleable attributes of a constraint layout state (its id and its constraints layout). */
public final class l53 {
    public static final int[] j = androidx.constraintlayout.widget.R.styleable.State;

    private l53() {
    }
}
