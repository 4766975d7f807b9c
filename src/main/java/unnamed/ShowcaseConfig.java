/*
 * Carries one overlay's settings in mutable public fields with no checks, so a screen sets them
 * one by one; the defaults give a centred medium title over a mostly opaque black dim.
 */
package unnamed;

/**
 * What a showcase (help) overlay shows: four sizes in pixels that place its focus (alpha, width,
 * horizontalMargin, verticalMargin, as the screens set them), the message with its text size and
 * style (1 bold), and the listener told when it is shown and dismissed.
 */
public final class ShowcaseConfig {
    public int alpha;
    public int width;
    public int horizontalMargin;
    public int verticalMargin;
    public String message;
    public int textSize;
    public int textStyle;
    public DismissCallback helper;
    /** The title's text appearance, its gravity in the title row and the dimmed background. */
    public int titleStyle = android.R.style.TextAppearance_Medium;
    /**
     * 17 is Gravity.CENTER, horizontal 1 plus vertical 16.
     */
    public int titleGravity = 17;
    /**
     * ARGB with alpha 0xDD, 221 of 255, about 87 % opaque black.
     */
    public int backgroundColor = 0xDD000000;

    // The overlay's drawing code names the focus rectangle by centre (alpha, width) and size
    // (horizontalMargin, verticalMargin), and the message as the title, in sp.
    public int getRectCenterX() {
        return this.alpha;
    }

    public int getRectCenterY() {
        return this.width;
    }

    public int getRectWidth() {
        return this.horizontalMargin;
    }

    public int getRectHeight() {
        return this.verticalMargin;
    }

    public String getTitle() {
        return this.message;
    }

    public int getTitleSize() {
        return this.textSize;
    }

    public int getTitleSizeUnit() {
        // Fixed, so textSize is always read as sp.
        return android.util.TypedValue.COMPLEX_UNIT_SP;
    }
}
