/*
 * Answers inset queries for its host WindowInsetsCompat by reading the wrapped platform
 * WindowInsets. Both references are fixed at construction.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * The platform-backed part of a WindowInsetsCompat: the compat insets it belongs to and the
 * platform insets it reads. This base reads the pre-API 30 way: the system window insets for every
 * type, each type visible; a subclass for a later level reads the types themselves.
 */
public class WindowInsetsCompatBase {
    public final WindowInsetsCompat host;
    public final WindowInsets platformInsets;

    public WindowInsetsCompatBase(WindowInsetsCompat host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    /**
     * The type argument is ignored: every type gets the same four system window inset values. For
     * example, a 24-pixel top inset is returned whichever type is asked.
     */
    public Insets getInsets(int type) {
        return Insets.of(this.platformInsets.getSystemWindowInsetLeft(), this.platformInsets.getSystemWindowInsetTop(),
                this.platformInsets.getSystemWindowInsetRight(), this.platformInsets.getSystemWindowInsetBottom());
    }

    public Insets getInsetsIgnoringVisibility(int type) {
        // This level treats every type as visible, so the visibility-ignoring answer is the same
        // as getInsets.
        return getInsets(type);
    }

    public boolean isVisible(int type) {
        // Always true, so no caller skips a type because it is hidden.
        return true;
    }

    /** Lets a variant that needs the view (to read the root insets) keep it. */
    public void attachView(View view) {
    }
}
