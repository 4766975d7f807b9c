/*
 * Interface for a region decoder. getImageSize reads the full image dimensions, renderPage decodes
 * an area at a sample size, isReady reports readiness, and close releases the decoder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Decodes regions of a large image (a PDF stacked into one tall image) for the PDF view: the size
 * of the whole image first, then any area of it, shrunk by a sample size.
 */
public interface ThumbnailProvider {
    Point getImageSize(Context context, Uri uri);

    Bitmap renderPage(int sampleSize, Rect area);

    boolean isReady();

    void close();
}
