/*
 * Adds no behaviour; both constructors forward to vg4.
 */
package unnamed;

/** Builds window insets on API 35 and later, as the builder of the level before does. */
public class wg4 extends vg4 {
    public wg4() {
    }

    public wg4(lh4 insets) {
        super(insets);
    }
}
