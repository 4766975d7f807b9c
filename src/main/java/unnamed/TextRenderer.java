/*
 * Wraps one anti-aliased TextPaint whose color and size define the renderer, so equality and
 * hashing use only those two values. fit cuts over-long text with a trailing ellipsis. Measuring
 * builds a box of text width by line height and rotates it. drawText places the same box by anchor
 * and alignment before drawing on the context's canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Draws and measures one line of text (an axis label or title) in a color and size, optionally
 * rotated about its anchor and cut to a width (with an ellipsis).
 */
public final class TextRenderer {
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public TextRenderer(int color, float textSize) {
        this.paint.setColor(color);
        this.paint.setTextSize(textSize);
    }

    private CharSequence fit(CharSequence text, int maxWidth) {
        // A maxWidth of zero or less means no limit. For example, text measuring 120 px with
        // maxWidth 100 is shortened to end in an ellipsis within 100 px, while maxWidth 0 returns
        // it unchanged.
        if (maxWidth <= 0 || this.paint.measureText(text, 0, text.length()) <= maxWidth) {
            return text;
        }
        return TextUtils.ellipsize(text, this.paint, maxWidth, TextUtils.TruncateAt.END);
    }

    private float lineHeight() {
        Paint.FontMetrics metrics = this.paint.getFontMetrics();
        // ascent is negative, so this is the full line height: ascent -30 and descent 8 give 38.
        return metrics.descent - metrics.ascent;
    }

    /**
     * The bounds of text (cut to maxWidth) rotated by rotation degrees, placed with its top left
     * at 0, 0.
     */
    public RectF measureBounds(Object context, CharSequence text, int maxWidth, int maxHeight, float rotation, boolean pad) {
        CharSequence fitted = fit(text, maxWidth);
        RectF bounds = new RectF(0.0f, 0.0f, this.paint.measureText(fitted, 0, fitted.length()), lineHeight());
        // An angle of 0 or any multiple of 360 skips the matrix. Other angles give the
        // axis-aligned box of the rotated text; for example, 100 by 20 at 90 degrees becomes 20 by
        // 100, and the box is then moved back to 0, 0.
        if (rotation % 360.0f != 0.0f) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, bounds.centerX(), bounds.centerY());
            matrix.mapRect(bounds);
            bounds.offset(-bounds.left, -bounds.top);
        }
        return bounds;
    }

    /** The width text takes (cut to maxWidth) once rotated by rotation degrees. */
    public static float measureWidth(TextRenderer renderer, Object context, CharSequence text, int maxWidth, float rotation, int defaults) {
        return renderer.measureBounds(context, text, maxWidth, 0, rotation, false).width();
    }

    /** Same as measureWidth, for the labels of an axis. */
    public static float measureText(TextRenderer renderer, Object context, CharSequence text, int maxWidth, float rotation, int defaults) {
        return measureWidth(renderer, context, text, maxWidth, rotation, defaults);
    }

    /**
     * Draws text at x, y: the anchor says which horizontal end x is, alignment whether the text
     * hangs below y (Bottom), is centred on it, or stands on it (Top); the text is cut to maxWidth
     * and rotated about x, y.
     */
    public static void drawText(TextRenderer renderer, DataContext context, CharSequence text, float x, float y, TextAnchor anchor, Alignment alignment, int maxWidth, int maxHeight, float rotation, int defaults) {
        CharSequence fitted = renderer.fit(text, maxWidth);
        float width = renderer.paint.measureText(fitted, 0, fitted.length());
        Paint.FontMetrics metrics = renderer.paint.getFontMetrics();
        float height = metrics.descent - metrics.ascent;
        // With x 200 and width 80, Start puts the left edge at 200, End at 120 and Center at 160.
        float left = anchor == TextAnchor.Start ? x : anchor == TextAnchor.End ? x - width : x - width / 2.0f;
        // Any alignment other than Top and Center leaves top at y.
        float top = alignment == Alignment.Top ? y - height : alignment == Alignment.Center ? y - height / 2.0f : y;
        Canvas canvas = context.canvas;
        // save and restore keep the rotation from affecting later drawing on the shared canvas.
        // The text turns about x, y while measureBounds turns about the centre, which gives a box
        // of the same size.
        canvas.save();
        if (rotation % 360.0f != 0.0f) {
            canvas.rotate(rotation, x, y);
        }
        // The baseline is top minus the negative ascent, so the top of the glyphs lines up with
        // top.
        canvas.drawText(fitted, 0, fitted.length(), left, top - metrics.ascent, renderer.paint);
        canvas.restore();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextRenderer && ((TextRenderer) other).paint.getColor() == this.paint.getColor()
                && ((TextRenderer) other).paint.getTextSize() == this.paint.getTextSize();
    }

    @Override
    public int hashCode() {
        return this.paint.getColor() * 31 + Float.floatToIntBits(this.paint.getTextSize());
    }
}
