/*
 * Wraps the view whose measured size a request waits for.
 */
package unnamed;

import android.view.View;

/** A view whose size an image request waits for. */
public final class SizedView {
    public final View view;

    public SizedView(View view) {
        this.view = view;
    }
}
