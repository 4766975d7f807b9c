/*
 * a sets attached only once; a second call throws, which guards against attaching twice.
 */
package unnamed;

/** The saved state registry of an owner; a attaches it, once, while the owner initializes. */
public final class j4 {
    public boolean attached;

    public void a() {
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        this.attached = true;
    }
}
