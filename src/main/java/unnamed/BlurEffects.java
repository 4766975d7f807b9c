/*
 * Static helpers to make and remove the blur. Callers must run on API 31 or later, because
 * RenderEffect and setRenderEffect do not exist before it.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.view.View;

/** The blur laid over locked content (API 31 and up, where RenderEffect exists). */
public final class BlurEffects {

    /**
     * Used as the blur radius on both axes.
     */
    public static final float RADIUS = 18.0f;

    private BlurEffects() {
    }

    public static RenderEffect createBlur() {
        // CLAMP repeats the edge pixels past the bounds, so the blurred edges don't fade to
        // transparent.
        return RenderEffect.createBlurEffect(RADIUS, RADIUS, Shader.TileMode.CLAMP);
    }

    public static void clearBlur(View view) {
        // Null removes whatever render effect the view has, not only this blur.
        view.setRenderEffect(null);
    }
}
