package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Each query maps the compat type mask with InsetsTypeMapper and forwards it to the platform
 * WindowInsets.
 */
public class InsetsVisibilityCompat extends WindowInsetsCompatBase {
    public static final WindowInsetsCompat CONSUMED_INSETS;

    static {
        // One shared instance wraps the platform's consumed insets.
        CONSUMED_INSETS = WindowInsetsCompat.g(null, WindowInsets.CONSUMED);
    }

    public InsetsVisibilityCompat(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override 
    public Insets2 getInsetsIgnoringVisibility(int type) {
        return Insets2.fromPlatform(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(type)));
    }



    /**
     * Does nothing; this variant needs no view.
     */
    @Override 
    public final void attachView(View view) {
    }

    @Override 
    public Insets2 getInsets(int type) {
        Insets insets = this.platformInsets.getInsets(InsetsTypeMapper.toPlatformType(type));
        return Insets2.fromPlatform(insets);
    }


    @Override 
    public boolean isVisible(int type) {
        return this.platformInsets.isVisible(InsetsTypeMapper.toPlatformType(type));
    }
}
