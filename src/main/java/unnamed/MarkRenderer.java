/*
 * Holds an anti-aliased fill paint and a thickness, and draws each line as a filled rectangle on a
 * DataContext's canvas, so the thickness is exact in pixels. Equality and hashing use only the
 * colour and the thickness.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Draws a straight line (an axis line, a tick or a grid line) of a color and a thickness in pixels. */
public final class MarkRenderer {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float thickness;

    public MarkRenderer(int color, float thickness) {
        this.paint.setColor(color);
        // FILL style makes drawRect paint a solid bar rather than an outline.
        this.paint.setStyle(Paint.Style.FILL);
        this.thickness = thickness;
    }

    /** A horizontal line of renderer from left to right, centred on y. */
    public static void drawMark(MarkRenderer renderer, DataContext context, float left, float right, float y) {
        Canvas canvas = context.canvas;
        // Spreads half the thickness to each side of y, e.g. thickness 4 at y 10 spans 8 to 12.
        float half = renderer.thickness / 2.0f;
        canvas.drawRect(left, y - half, right, y + half, renderer.paint);
    }

    /** A vertical line from top to bottom, centred on x, its thickness scaled by thicknessScale. */
    public void drawLine(DataContext context, float x, float top, float bottom, float thicknessScale) {
        // e.g. thickness 2 with scale 1.5 gives a half of 1.5, so the bar spans x - 1.5 to x +
        // 1.5.
        float half = this.thickness * thicknessScale / 2.0f;
        context.canvas.drawRect(x - half, top, x + half, bottom, this.paint);
    }

    @Override
    public boolean equals(Object other) {
        // Other paint settings are ignored, so renderers with the same colour and thickness count
        // as equal.
        return other instanceof MarkRenderer && ((MarkRenderer) other).thickness == this.thickness
                && ((MarkRenderer) other).paint.getColor() == this.paint.getColor();
    }

    @Override
    public int hashCode() {
        // Combines the same two values that equals compares, so equal renderers hash alike.
        return Float.floatToIntBits(this.thickness) * 31 + this.paint.getColor();
    }
}
