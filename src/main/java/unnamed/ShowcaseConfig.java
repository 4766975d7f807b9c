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
}
