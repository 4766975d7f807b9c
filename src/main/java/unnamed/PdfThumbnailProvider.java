/*
 * Renders a PDF as one tall image for a tiled viewer, with every page stacked vertically and sized
 * like the first page. getImageSize must run first: it opens the file, creates the renderer,
 * records the scaled page size and reports the total size. renderPage then draws only the pages
 * that overlap a requested screen area into a bitmap downsampled by samplePreview. close releases
 * the renderer and descriptor and clears the size, so isReady turns false again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.pdfview.PDFView;

import java.io.File;

public final class PdfThumbnailProvider implements ThumbnailProvider {
    public final PDFView pdfView;
    public final File file;
    public final float scale;
    public PdfRenderer renderer;
    public ParcelFileDescriptor fileDescriptor;
    public int pageWidth;
    public int pageHeight;

    public PdfThumbnailProvider(PDFView pdfView, File file, float scale) {
        this.file = file;
        this.pdfView = pdfView;
        this.scale = scale;
    }

    @Override
    public boolean isReady() {
        // Both dimensions are set by getImageSize and reset to zero by close.
        return pageWidth > 0 && pageHeight > 0;
    }

    @Override
    public void close() {
        try {
            renderer.close();
            fileDescriptor.close();
            pageWidth = 0;
            pageHeight = 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Bitmap renderPage(int samplePreview, Rect screenArea) {
        // The first and last page indices overlapping the area, e.g. pageHeight 1000, top 2500,
        // bottom 3200 gives min 2, max 3.
        int minHalfPageDrawn = (int) Math.floor(screenArea.top / (double) pageHeight);
        int maxHalfPageDrawn = (int) Math.ceil(screenArea.bottom / (double) pageHeight) - 1;
        // Integer division, so the output shrinks by samplePreview in each dimension.
        Bitmap images = Bitmap.createBitmap(screenArea.width() / samplePreview, screenArea.height() / samplePreview, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(images);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(images, 0f, 0f, null);
        if (minHalfPageDrawn <= maxHalfPageDrawn) {
            int nextPage = 0;
            int nextIndex = minHalfPageDrawn;
            while (true) {
                // page counts from zero relative to the first visible page, while finalIndex is
                // the absolute page index.
                int page = nextPage;
                nextPage = nextPage + 1;

                int finalIndex = nextIndex;
                nextIndex++;
                // PdfRenderer allows only one open page at a time, so opening, rendering and
                // closing happen under the renderer lock.
                synchronized (renderer) {
                    PdfRenderer.Page pdfPage = renderer.openPage(finalIndex);
                    Matrix matrix = new Matrix();
                    // With pageHeight 1000, samplePreview 2, top 2500 and min 2, the first page
                    // drawn shifts up 250 pixels and the next starts at 250.
                    matrix.setScale(scale / samplePreview, scale / samplePreview);
                    // Pages are stacked vertically, offset relative to the first visible page.
                    matrix.postTranslate((float) (-screenArea.left / samplePreview),
                            pageHeight / (float) samplePreview * page
                                    + -(float) ((screenArea.top - pageHeight * minHalfPageDrawn) / samplePreview));
                    pdfPage.render(images, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pdfPage.close();
                }
                // Stops after the last overlapping page; the check above guarantees the loop
                // starts at or below this index.
                if (finalIndex == maxHalfPageDrawn) {
                    break;
                }
            }
        }
        return images;
    }

    @Override
    public Point getImageSize(Context context, Uri file) {
        try {
            // Opens this.file rather than the Uri argument.
            fileDescriptor = ParcelFileDescriptor.open(this.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fileDescriptor);
            PdfRenderer.Page page = renderer.openPage(0);
            // The size comes from the first page only, scaled and truncated to int.
            pageWidth = (int) (page.getWidth() * scale);
            pageHeight = (int) (page.getHeight() * scale);
            // Over 15 pages turns off base layer tiles; a single page sets minimum scale type 1.
            if (renderer.getPageCount() > 15) {
                pdfView.setHasBaseLayerTiles(false);
            } else if (renderer.getPageCount() == 1) {
                pdfView.setMinimumScaleType(1);
            }
            page.close();
            // Height covers all pages, e.g. three pages of scaled height 800 give 2400.
            return new Point(pageWidth, pageHeight * renderer.getPageCount());
        } catch (Throwable thrown) {
            // Lets checked exceptions from opening the file escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
