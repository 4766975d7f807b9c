/*
 * The toolbar view stays fixed, while the title, the window callback and its enabled flag can
 * change; the callback starts null and disabled.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * A toolbar's state as its window callback sees it: the toolbar view, its title, and the window
 * callback that menu selections go to, with whether it takes them now.
 */
public final class ToolbarState {
    public final View view;
    public CharSequence title;
    public Window.Callback callback;
    public boolean callbackEnabled;

    public ToolbarState(View view, CharSequence title) {
        this.view = view;
        this.title = title;
    }
}
