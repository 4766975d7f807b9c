/*
 * Gives image request code a common holder for its target view.
 */
package unnamed;

import android.view.View;

/** A view that an image request is sized by or shown in. */
public class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
