/*
 * Runs as ImageDecoder's header callback, before any pixels are decoded, so it can set the
 * allocator and the output size from the source dimensions in info.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.util.Size;

/**
 * Scales a decoded image down to fit the requested size, keeping its aspect ratio; a size of 0 or
 * less keeps the source size.
 */
public class ImageDecodeListener implements ImageDecoder.OnHeaderDecodedListener {

    public final int width;
    public final int height;
    public final yr2 options;

    public ImageDecodeListener(int width, int height, yr2 options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        Size size = info.getSize();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The smaller ratio makes both sides fit. For example, asking for 100x100 from a 400x200
        // source gives min(0.25, 0.5) = 0.25, so the output is 100x50. A scale of 1 or more keeps
        // the source size, so images are never enlarged.
        float scale = Math.min(width / (float) size.getWidth(), height / (float) size.getHeight());
        if (scale < 1f) {
            decoder.setTargetSize(Math.round(size.getWidth() * scale), Math.round(size.getHeight() * scale));
        }
    }
}
