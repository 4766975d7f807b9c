/*
 * Wraps platform WindowInsets and answers inset and visibility queries by translating each compat
 * type mask to the platform mask. The platform result is then converted back to androidx Insets.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public class InsetsVisibilityCompat extends WindowInsetsCompatBase {
    /**
     * Compat wrapper around the platform's shared consumed insets, created once when the class
     * loads.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS;

    static {
        CONSUMED_INSETS = WindowInsetsCompat.toWindowInsetsCompat(WindowInsets.CONSUMED, null);
    }

    public InsetsVisibilityCompat(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override 
    public androidx.core.graphics.Insets getInsetsIgnoringVisibility(int type) {
        return androidx.core.graphics.Insets.toCompatInsets(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(type)));
    }



    @Override 
    public final void attachView(View view) {
    }

    @Override 
    public androidx.core.graphics.Insets getInsets(int type) {
        Insets insets = this.platformInsets.getInsets(InsetsTypeMapper.toPlatformType(type));
        return androidx.core.graphics.Insets.toCompatInsets(insets);
    }


    @Override 
    public boolean isVisible(int type) {
        return this.platformInsets.isVisible(InsetsTypeMapper.toPlatformType(type));
    }
}
