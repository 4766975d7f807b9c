/*
 * Subclasses supply an IconSource and a Drawable through two abstract getters.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class IconProvider {

    public abstract IconSource getIconSource();

    public abstract Drawable getDrawable();
}
