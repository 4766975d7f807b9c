/*
 * Gives one shared wrapper around appcompat's resource manager and forwards drawable loading and
 * hook setting to it. getInstance is synchronized, so concurrent first calls still create only one
 * wrapper. createTintFilter is static and needs no instance. setHooks ignores any object that is
 * not appcompat's hook type, null included, instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

/**
 * Loads drawables with appcompat's tinting and vector support (appcompat's resource manager,
 * one for the process), and makes the tint color filters, cached by color and mode.
 */
public final class DrawableResolver {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DrawableResolver instance;

    public final ResourceManagerInternal manager;

    private DrawableResolver(ResourceManagerInternal manager) {
        this.manager = manager;
    }

    public static synchronized DrawableResolver getInstance() {
        // This check and the assignment run under the class lock, so two threads cannot both
        // create an instance.
        if (instance == null) {
            instance = new DrawableResolver(ResourceManagerInternal.get());
        }
        return instance;
    }

    public static PorterDuffColorFilter createTintFilter(int color, PorterDuff.Mode mode) {
        return ResourceManagerInternal.getPorterDuffColorFilter(color, mode);
    }

    /** Installs the hooks that tint appcompat's own drawables, when hooks is such a hook set. */
    public void setHooks(Object hooks) {
        // instanceof is false for null, so passing null leaves the current hooks in place.
        if (hooks instanceof ResourceManagerInternal.ResourceManagerHooks) {
            this.manager.setHooks((ResourceManagerInternal.ResourceManagerHooks) hooks);
        }
    }

    public Drawable getDrawable(Context context, int resId) {
        return this.manager.getDrawable(context, resId);
    }
}
