/*
 * Media3 ImageOutput that ignores every decoded bitmap and the disable callback.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class NoOpImageOutput implements ImageOutput {
    @Override
    public final void onImageAvailable(long j, Bitmap bitmap) {
    }

    @Override
    public final void onDisabled() {
    }
}
