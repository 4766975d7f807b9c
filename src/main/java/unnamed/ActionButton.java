/*
 * Immutable pair of a button's label and its colour string; neither is parsed or checked here.
 */
package unnamed;

/** A button of an in-app message: its label (text and text colour) and its background colour (hex). */
public final class ActionButton {
    public final MessageText label;
    public final String buttonHexColor;

    public ActionButton(MessageText label, String buttonHexColor) {
        this.label = label;
        this.buttonHexColor = buttonHexColor;
    }
}
