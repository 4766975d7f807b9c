/*
 * Installs a platform insets listener that wraps each raw WindowInsets in WindowInsetsCompat for
 * the given listener and unwraps its result, while null clears any listener.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Sets a view's window insets listener in the app's insets types. */
public final class ViewCompatInsets {

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(insets, v);
            // The view receives the listener's returned insets, not the incoming ones.
            return listener.onApplyWindowInsets(v, compat).toWindowInsets();
        });
    }
}
