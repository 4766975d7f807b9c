/*
 * Builds a fixed-radius blur and clears a view's effect; both calls need API 31.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.view.View;

/** Blur behind the dashboard's state panel (API 31 and up). */
public final class RenderEffectHelper {

    public static RenderEffect createBlurEffect() {
        return RenderEffect.createBlurEffect(18f, 18f, Shader.TileMode.CLAMP);
    }

    public static void clearRenderEffect(View view) {
        // Passing null removes any effect from the view.
        view.setRenderEffect(null);
    }
}
