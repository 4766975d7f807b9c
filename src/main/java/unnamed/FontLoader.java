/*
 * The private constructor leaves only one static method, which passes the context and id straight
 * to ResourcesCompat.getFont.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Loads a font resource through AndroidX's ResourcesCompat. */
public final class FontLoader {

    private FontLoader() {
    }

    /** The typeface of font resource id, or null when it cannot be loaded. */
    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
