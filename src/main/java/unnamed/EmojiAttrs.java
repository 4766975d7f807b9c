/*
 * Keeps a static reference to appcompat's AppCompatTextView styleable index array; the class
 * cannot be instantiated.
 */
package unnamed;

/** The text view attributes that the emoji helper reads (appcompat's AppCompatTextView). */
public final class EmojiAttrs {
    public static final int[] STYLEABLE = androidx.appcompat.R.styleable.AppCompatTextView;

    private EmojiAttrs() {
    }
}
