/*
 * Adds no behaviour; both constructors forward to ug4.
 */
package unnamed;

/** Builds window insets on API 34 and later, as the builder of the level before does. */
public class vg4 extends ug4 {
    public vg4() {
    }

    public vg4(lh4 insets) {
        super(insets);
    }
}
