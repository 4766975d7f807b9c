/*
 * A plain FrameLayout that carries an animation mode, which callers set through the public field
 * and read with getAnimationMode.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The view of a transient bar; its animation mode is 0 (slide in) or 1 (fade in). */
public class SnackbarView extends FrameLayout {
    public int animationMode;

    public SnackbarView(Context context) {
        super(context);
    }

    public int getAnimationMode() {
        return this.animationMode;
    }
}
