/*
 * Overrides b to build fresh insets from the platform builder. The base keeps its stored insets,
 * but this subclass no longer returns them.
 */
package unnamed;

import android.view.WindowInsets;

/** Builds window insets on API 29 with the platform builder e, started from the given insets. */
public class sg4 extends rg4 {
    public final WindowInsets.Builder e;

    /**
     * The implicit super call sets the base insets to the lh4 wrapping null.
     */
    public sg4() {
        this.e = new WindowInsets.Builder();
    }

    public sg4(lh4 insets) {
        super(insets);
        // Copies from the platform insets only when they are present; otherwise the builder starts
        // empty.
        this.e = insets.platform != null ? new WindowInsets.Builder(insets.platform) : new WindowInsets.Builder();
    }

    @Override
    public lh4 b() {
        return new lh4(this.e.build());
    }
}
