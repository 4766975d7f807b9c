// Stand-in for the com.pdfview PDF view library, which no registry serves: draws the pages of a
// local PDF file with the platform's PdfRenderer; only the members the app calls.
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ImageSource;
import unnamed.InstanceSupplier;
import unnamed.ThumbnailProvider;

/**
 * Shows a PDF as one tall image, its pages stacked, fitted to the view's width. The image comes
 * from a region decoder that the decoder factory makes; only the visible part is decoded, in the
 * background, at a sample size that matches the zoom. The user scrolls, flings and pinches to
 * zoom (up to four times the fitted width).
 */
public class PDFView extends View {
    private static final float MAX_ZOOM = 4f;

    /** The PDF file shown; set by the screen before the image. */
    public File H0;
    /** The scale of the PDF pages against their size in points. */
    public float I0 = 8f;

    private InstanceSupplier decoderFactory;
    private boolean hasBaseLayerTiles = true;
    /**
     * Here any value other than 1 fits the width, including the default of 0. In
     * SubsamplingScaleImageView the default is 1 (center inside), and 2 crops the image to fill
     * the view.
     */
    private int minimumScaleType;

    private ThumbnailProvider decoder;
    private int imageWidth;
    private int imageHeight;

    /** Zoom on top of the fitted width (1 = the width of the view). */
    private float zoom = 1f;
    private float scrollXPx;
    private float scrollYPx;

    private Bitmap region;
    private final Rect regionArea = new Rect();
    private boolean rendering;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scroller = new OverScroller(context);
        this.gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollTo(scrollXPx + dx, scrollYPx + dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                scroller.fling((int) scrollXPx, (int) scrollYPx, (int) -vx, (int) -vy,
                        0, (int) maxScrollX(), 0, (int) maxScrollY());
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomAround(zoom > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }
        });
        this.scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAround(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /**
     * A null factory is stored as given, and the failure only comes later from setImage.
     * SubsamplingScaleImageView, whose method this is, throws IllegalArgumentException here
     * instead.
     */
    public final void setRegionDecoderFactory(InstanceSupplier factory) {
        this.decoderFactory = factory;
    }

    public final void setHasBaseLayerTiles(boolean hasBaseLayerTiles) {
        this.hasBaseLayerTiles = hasBaseLayerTiles;
    }

    /** 1 fits the whole image in the view (a one-page document); otherwise the width is fitted. */
    public final void setMinimumScaleType(int minimumScaleType) {
        this.minimumScaleType = minimumScaleType;
    }

    /** Opens the image through a new decoder from the factory, off the main thread. */
    public final void setImage(ImageSource source) {
        recycle();
        final InstanceSupplier factory = this.decoderFactory;
        if (factory == null) {
            // SubsamplingScaleImageView starts with a default region decoder factory, so setImage
            // there works without a prior setRegionDecoderFactory call. This stub has no default
            // and throws.
            throw new IllegalStateException("No region decoder factory set");
        }
        final Context context = getContext();
        this.worker.execute(() -> {
            try {
                ThumbnailProvider made = (ThumbnailProvider) factory.get();
                Point size = made.getImageSize(context, source.getUri());
                this.mainHandler.post(() -> {
                    this.decoder = made;
                    this.imageWidth = size.x;
                    this.imageHeight = size.y;
                    this.zoom = 1f;
                    this.scrollXPx = 0f;
                    this.scrollYPx = 0f;
                    invalidate();
                });
            } catch (Exception e) {
                // A null source also ends here, as a NullPointerException from getUri on the
                // worker thread, and is only logged. SubsamplingScaleImageView throws
                // NullPointerException from setImage itself for a null source, and reports load
                // failures to its OnImageEventListener.
                android.util.Log.e("PDFView", "Failed to open the document", e);
            }
        });
    }

    /** Closes the decoder and drops the decoded region. */
    public final void recycle() {
        final ThumbnailProvider old = this.decoder;
        this.decoder = null;
        this.region = null;
        this.imageWidth = 0;
        this.imageHeight = 0;
        if (old != null) {
            this.worker.execute(() -> {
                if (old.isReady()) {
                    old.close();
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.decoder == null) {
            return super.onTouchEvent(event);
        }
        boolean handled = this.scaleGestures.onTouchEvent(event);
        if (!this.scaleGestures.isInProgress()) {
            handled = this.gestures.onTouchEvent(event) || handled;
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        if (this.scroller.computeScrollOffset()) {
            scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    /** View pixels per image pixel. */
    private float scale() {
        if (this.imageWidth <= 0 || getWidth() <= 0) {
            return 1f;
        }
        float fitWidth = getWidth() / (float) this.imageWidth;
        if (this.minimumScaleType == 1 && this.imageHeight > 0 && getHeight() > 0) {
            fitWidth = Math.min(fitWidth, getHeight() / (float) this.imageHeight);
        }
        return fitWidth * this.zoom;
    }

    private float maxScrollX() {
        return Math.max(0f, this.imageWidth * scale() - getWidth());
    }

    private float maxScrollY() {
        return Math.max(0f, this.imageHeight * scale() - getHeight());
    }

    private void scrollTo(float x, float y) {
        this.scrollXPx = Math.max(0f, Math.min(x, maxScrollX()));
        this.scrollYPx = Math.max(0f, Math.min(y, maxScrollY()));
        invalidate();
    }

    private void zoomAround(float newZoom, float focusX, float focusY) {
        float clamped = Math.max(1f, Math.min(newZoom, MAX_ZOOM));
        float before = scale();
        float imageX = (this.scrollXPx + focusX) / before;
        float imageY = (this.scrollYPx + focusY) / before;
        this.zoom = clamped;
        float after = scale();
        scrollTo(imageX * after - focusX, imageY * after - focusY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ThumbnailProvider current = this.decoder;
        if (current == null || this.imageWidth <= 0 || this.imageHeight <= 0) {
            return;
        }
        float scale = scale();
        // The part of the image that the view shows, in image pixels.
        int left = (int) Math.floor(this.scrollXPx / scale);
        int top = (int) Math.floor(this.scrollYPx / scale);
        int right = (int) Math.min(this.imageWidth, Math.ceil((this.scrollXPx + getWidth()) / scale));
        int bottom = (int) Math.min(this.imageHeight, Math.ceil((this.scrollYPx + getHeight()) / scale));
        if (right <= left || bottom <= top) {
            return;
        }
        Rect visible = new Rect(left, top, right, bottom);
        float offsetX = Math.max(0f, (getWidth() - this.imageWidth * scale) / 2f);
        float offsetY = Math.max(0f, (getHeight() - this.imageHeight * scale) / 2f);
        if (this.region != null && Rect.intersects(this.regionArea, visible)) {
            RectF dest = new RectF(
                    offsetX + this.regionArea.left * scale - this.scrollXPx,
                    offsetY + this.regionArea.top * scale - this.scrollYPx,
                    offsetX + this.regionArea.right * scale - this.scrollXPx,
                    offsetY + this.regionArea.bottom * scale - this.scrollYPx);
            canvas.drawBitmap(this.region, null, dest, null);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        if (!this.regionArea.equals(visible)) {
            requestRegion(current, visible, sampleSize(scale));
        }
    }

    /** The largest power of two that still gives at least one decoded pixel per view pixel. */
    private int sampleSize(float scale) {
        int sample = 1;
        while (sample * 2 * scale <= 1f) {
            sample *= 2;
        }
        // Without base layer tiles (long documents) a coarser sample keeps the decoding cheap.
        if (!this.hasBaseLayerTiles && sample == 1 && scale < 0.75f) {
            sample = 2;
        }
        return sample;
    }

    private void requestRegion(ThumbnailProvider current, Rect area, int sample) {
        if (this.rendering) {
            return;
        }
        this.rendering = true;
        final Rect wanted = new Rect(area);
        this.worker.execute(() -> {
            Bitmap bitmap = null;
            try {
                if (current.isReady()) {
                    bitmap = current.renderPage(sample, wanted);
                }
            } catch (RuntimeException e) {
                android.util.Log.e("PDFView", "Failed to render a region", e);
            }
            final Bitmap done = bitmap;
            this.mainHandler.post(() -> {
                this.rendering = false;
                if (this.decoder != current) {
                    return;
                }
                // A failed region is not asked for again until the view moves.
                if (done != null) {
                    this.region = done;
                    this.regionArea.set(wanted);
                    invalidate();
                }
            });
        });
    }
}
