package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Holds a TextView and passes emoji settings and input filters through to an EmojiFilterHelper.
 */
public final class EmojiTextViewHelper {

    public final TextView mTextView;
    public final androidx.emoji2.viewsintegration.EmojiTextViewHelper mHelper;

    public EmojiTextViewHelper(TextView textView) {
        mTextView = textView;
        mHelper = new androidx.emoji2.viewsintegration.EmojiTextViewHelper(textView, false);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        final Context context = mTextView.getContext();

        // Enabled unless the attribute at index 14 says otherwise
        boolean emojiEnabled = true;
        // Attributes are read from EmojiAttrs.STYLEABLE with the given default style and no
        // default resource.
        TypedArray array = context.obtainStyledAttributes(attrs, EmojiAttrs.STYLEABLE,
                defStyleAttr, 0);
        try {
            if (array.hasValue(14)) {
                emojiEnabled = array.getBoolean(14, true);
            }
        } finally {
            // Recycled in finally, so the array is returned even when reading throws.
            array.recycle();
        }
        setEnabledInternal(emojiEnabled);
    }

    /**
     * Throws ClassCastException if the helper is not an EmojiFilterHelper.
     */
    public final void setEnabled(boolean enabled) {
        mHelper.setEnabled(enabled);
    }

    public final void setEnabledInternal(boolean enabled) {
        mHelper.setEnabled(enabled);
    }

    /**
     * Returns the input filters as adjusted by the emoji helper.
     *
     * @param filters input filter configuration to adjust.
     * @return the adjusted input filter configuration
     */
    public final InputFilter[] processFilters(InputFilter[] filters) {
        return mHelper.getFilters(filters);
    }
}
