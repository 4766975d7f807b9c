/*
 * Wraps one TintTypedArray from obtain until recycle; all reads go through it, and the array must
 * not be read after recycle.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.TintTypedArray;

/** Styled attributes read through appcompat's TintTypedArray. */
public class AttrsHolder {

    public final TintTypedArray array;

    private AttrsHolder(TintTypedArray array) {
        this.array = array;
    }

    public static AttrsHolder obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        // A default style resource of 0 leaves the defaults to defStyleAttr and the theme.
        return new AttrsHolder(TintTypedArray.obtainStyledAttributes(context, set, attrs, defStyleAttr, 0));
    }

    public Drawable getDrawable(int index) {
        return array.getDrawableIfKnown(index);
    }

    public void recycle() {
        array.recycle();
    }
}
