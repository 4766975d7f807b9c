/*
 * Adds no behaviour of its own: both constructors defer to wg4.
 */
package unnamed;

/** Builds window insets on API 36 and later, as the builder of the level before does. */
public class xg4 extends wg4 {
    public xg4() {
    }

    public xg4(lh4 insets) {
        super(insets);
    }
}
