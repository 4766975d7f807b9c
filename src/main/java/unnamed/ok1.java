/*
 * Reads one calendar cell style into an immutable value. c resolves the insets, three color state
 * lists and a stroke width from the MaterialCalendarItem attributes, and each color goes through
 * the colors helper. The typed array is recycled before the object is built, so the result keeps
 * no reference to it.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.R;

/** The look of one kind of calendar cell, read from a style resource. */
public class ok1 {

    public final Rect insets;
    public final ColorStateList backgroundColor;
    public final ColorStateList textColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;

    private ok1(Rect insets, ColorStateList backgroundColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth) {
        this.insets = insets;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    /**
     * Throws IllegalArgumentException for id 0. Otherwise any attribute the style leaves out falls
     * back: insets and stroke width to 0, and colors to null.
     */
    public static ok1 c(Context context, int styleResId) {
        if (styleResId == 0) {
            throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
        }
        TypedArray a = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        // Each missing side defaults to 0 pixels. getDimensionPixelOffset truncates, so 4.7px
        // gives 4.
        Rect insets = new Rect(
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0),
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0),
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0),
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0));
        ColorStateList background = colors(context, a, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList text = colors(context, a, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList stroke = colors(context, a, R.styleable.MaterialCalendarItem_itemStrokeColor);
        // getDimensionPixelSize rounds and gives at least 1 pixel for any nonzero value, so a
        // 0.4px stroke becomes 1, while an absent attribute gives 0.
        int strokeWidth = a.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        // Recycled only after the last read, because the array must not be read once recycled.
        a.recycle();
        return new ok1(insets, background, text, stroke, strokeWidth);
    }

    /**
     * First tries the attribute as a resource id loaded through AppCompat's loader. If the
     * attribute holds a literal color (id 0) or that loader gives null, the array converts the
     * value itself, which gives null when the attribute is absent.
     */
    private static ColorStateList colors(Context context, TypedArray a, int index) {
        int id = a.getResourceId(index, 0);
        if (id != 0) {
            ColorStateList list = AppCompatResources.getColorStateList(context, id);
            if (list != null) {
                return list;
            }
        }
        return a.getColorStateList(index);
    }
}
