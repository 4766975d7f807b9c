/*
 * Keeps one lazily created, process-wide manager whose delegate is the DrawableResolver singleton,
 * and routes drawable lookups and tint-filter creation through it. getInstance creates the manager
 * through initialize on first use, and later calls return the same object.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class DrawableManager {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    public static DrawableManager instance;
    public DrawableResolver delegate;

    public static synchronized PorterDuffColorFilter getColorFilter(int color, PorterDuff.Mode mode) {
        return DrawableResolver.createTintFilter(color, mode);
    }

    public static synchronized DrawableManager getInstance() {
        DrawableManager drawableManager;
        synchronized (DrawableManager.class) {
            if (instance == null) {
                initialize();
            }
            drawableManager = instance;
        }
        return drawableManager;
    }

    public static synchronized void initialize() {
        synchronized (DrawableManager.class) {
            if (instance == null) {
                DrawableManager drawableManager = new DrawableManager();
                instance = drawableManager;
                drawableManager.delegate = DrawableResolver.getInstance();
                // Hooks are installed only when the manager is first built, so a repeated call to
                // initialize leaves the resolver's hooks unchanged.
                instance.delegate.setHooks(new FragmentBinding(0));
            }
        }
    }

    public final synchronized Drawable getDrawable(Context context, int resId) {
        return this.delegate.getDrawable(context, resId);
    }
}
