/*
 * Adds no behaviour; both constructors only forward to the parent.
 */
package unnamed;

/** Builds window insets on API 31 and later, as the builder of the level before does. */
public class ug4 extends tg4 {
    public ug4() {
    }

    public ug4(lh4 insets) {
        super(insets);
    }
}
