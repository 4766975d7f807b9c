/*
 * onDraw paints each frame in three steps: the dim colour over the whole view, then the hole sized
 * from the presenter's centre and size plus the animation's growth, then the border along the
 * hole's edge. The setters only store values that the next draw reads, and setUp copies the stored
 * colours onto whichever paints exist. The animation advances inside onDraw and asks for another
 * frame while active, so it moves one step per drawn frame.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dimmed layer of a showcase overlay with a hole cut out around the presenter's focus: a circle
 * or a rounded rectangle, optionally bordered. While the focus animation is on, the hole pulses by
 * animationStep up to the maximum value and back.
 */
public final class FocusView extends View {
    /**
     * The amount added around the hole, on each side of the rectangle or to the circle's radius.
     * While the animation is on it moves by animationStep each frame, between 0 and
     * animationMaxValue.
     */
    public double animationCounter;
    public double animationStep = 1.0;
    public double animationMaxValue = 20.0;
    public boolean animationActive;
    /**
     * The direction of the next step. It flips only when the counter reaches a bound.
     */
    public boolean animatingUp = true;
    public int cornerRadius;
    public int fillColor;
    public int borderColor;
    public float borderWidth;
    /**
     * Null paints are allowed. A null fillPaint skips all drawing, a null erasePaint draws only
     * the dim layer, and a null borderPaint skips the border.
     */
    public Paint fillPaint;
    public Paint erasePaint;
    public Paint borderPaint;
    public Path path;
    public RectF rect;
    public ShowcasePresenter presenter;

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gives the paints the current colours and border width and redraws. */
    public static void setUp(FocusView view) {
        if (view.fillPaint != null) {
            view.fillPaint.setColor(view.fillColor);
        }
        if (view.borderPaint != null) {
            view.borderPaint.setColor(view.borderColor);
            view.borderPaint.setStrokeWidth(view.borderWidth);
        }
        view.invalidate();
    }

    public void setPresenter(ShowcasePresenter presenter) {
        this.presenter = presenter;
        invalidate();
    }

    public void setBgColor(int color) {
        fillColor = color;
        if (fillPaint != null) {
            fillPaint.setColor(color);
        }
        invalidate();
    }

    public void setFocusAnimationMaxValue(double maxValue) {
        animationMaxValue = maxValue;
    }

    public void setFocusAnimationStep(double step) {
        animationStep = step;
    }

    public void setFocusAnimationEnabled(boolean enabled) {
        // Enabling starts the counter at 20. With the default maximum of 20, the first draw flips
        // to shrinking and gives 19, then the hole pulses between 0 and 20. Disabling resets the
        // counter to 0, so the hole returns to its base size.
        animationCounter = enabled ? 20.0 : 0.0;
        animationActive = enabled;
    }

    /**
     * The border setters do not invalidate, so the change appears on the next draw.
     */
    public void setFocusBorderColor(int color) {
        borderColor = color;
        if (borderPaint != null) {
            borderPaint.setColor(color);
        }
    }

    public void setFocusBorderSize(int size) {
        borderWidth = size;
        if (borderPaint != null) {
            borderPaint.setStrokeWidth(size);
        }
    }

    public void setRoundRectRadius(int radius) {
        cornerRadius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // fillPaint only decides whether anything is drawn. The dim colour itself goes through
        // drawColor.
        if (fillPaint == null) {
            return;
        }
        canvas.drawColor(fillColor);
        ShowcasePresenter focus = presenter;
        if (focus == null || !focus.hasFocus || erasePaint == null) {
            return;
        }
        if (animationActive) {
            // The bounds are checked before stepping, so the counter can pass them by less than
            // one step. With step 3 and max 20 it goes 18, 21, then back to 18. Near 0 it can go
            // below zero, for example from 2 to -1, which shrinks the hole.
            if (animationCounter >= animationMaxValue) {
                animatingUp = false;
            } else if (animationCounter <= 0) {
                animatingUp = true;
            }
            animationCounter += animatingUp ? animationStep : -animationStep;
        }
        float grow = (float) animationCounter;
        if (focus.shape == ShapeType.ROUNDED_RECTANGLE) {
            // When rect is null a new RectF is made every frame; a set field is reused and
            // overwritten.
            RectF area = rect != null ? rect : new RectF();
            // Each side moves out by grow. Centre (100, 200), size 60 by 40 and grow 5 give left
            // 65, top 175, right 135 and bottom 225.
            area.set(focus.centerX - focus.focusWidth / 2f - grow, focus.centerY - focus.focusHeight / 2f - grow,
                    focus.centerX + focus.focusWidth / 2f + grow, focus.centerY + focus.focusHeight / 2f + grow);
            canvas.drawRoundRect(area, cornerRadius, cornerRadius, erasePaint);
            if (borderPaint != null && borderWidth > 0) {
                Path outline = path != null ? path : new Path();
                // reset is required when the path field is reused, otherwise each frame would add
                // another outline to it.
                outline.reset();
                outline.addRoundRect(area, cornerRadius, cornerRadius, Path.Direction.CW);
                canvas.drawPath(outline, borderPaint);
            }
        } else {
            // The circle fits the shorter side: 60 by 40 with grow 5 gives radius 20 + 5 = 25.
            float radius = Math.min(focus.focusWidth, focus.focusHeight) / 2f + grow;
            canvas.drawCircle(focus.centerX, focus.centerY, radius, erasePaint);
            if (borderPaint != null && borderWidth > 0) {
                canvas.drawCircle(focus.centerX, focus.centerY, radius, borderPaint);
            }
        }
        if (animationActive) {
            // Schedules the next frame, which steps the counter again. The loop stops only once
            // animationActive is false.
            postInvalidateOnAnimation();
        }
    }
}
