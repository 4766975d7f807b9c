/*
 * Routes a view's window-insets callbacks to a listener through ViewCompat, which applies them
 * across platform versions.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * Window-insets listener of a view.
 */
public final class ViewInsetsCompat {
    private ViewInsetsCompat() {
    }

    public static void setListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
