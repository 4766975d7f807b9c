/*
 * Wraps one untyped menu reference and can't change once built.
 */
package unnamed;

/** One menu shown by a CascadingMenu. */
public final class MenuInfo {
    public final Object menu;

    public MenuInfo(Object menu) {
        this.menu = menu;
    }
}
