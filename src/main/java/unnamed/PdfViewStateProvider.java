package unnamed;

import com.pdfview.PDFView;

import java.util.Objects;

/**
 * Supplies a new PdfThumbnailProvider (the PDF page renderer) for the wrapped view on every get.
 */
public final class PdfViewStateProvider implements InstanceSupplier {
    public final PDFView view;

    public PdfViewStateProvider(PDFView pdfFragment) {
        this.view = pdfFragment;
    }

    @Override
    public final Object get() {
        // Throws NullPointerException while view.H0 is null.
        return new PdfThumbnailProvider(view, Objects.requireNonNull(view.H0), view.I0);
    }
}
