/*
 * A do-nothing DismissCallback, for showcases that need no shown or dismissed notice.
 */
package unnamed;

/** A showcase listener that does nothing when its overlay is shown or dismissed. */
public final class ShowcaseListener implements DismissCallback {
    @Override
    public void onShown() {
    }

    @Override
    public void onDismiss() {
    }
}
