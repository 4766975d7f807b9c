/*
 * Holds a text and its optional hex colour and compares by both fields, null-safe, so equal pairs
 * always get equal hashes.
 */
package unnamed;

import java.util.Objects;

/**
 * A text of an in-app message with its colour as a hex string (may be null).
 */
public final class MessageText {
    public final String text;
    public final String hexColor;

    public MessageText(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MessageText)) {
            return false;
        }
        MessageText that = (MessageText) other;
        // Two texts with the same words but one null colour and one set colour are not equal.
        return Objects.equals(this.text, that.text) && Objects.equals(this.hexColor, that.hexColor);
    }

    @Override
    public int hashCode() {
        // Sum of the two hashes, where a null field adds 0; for example, two texts with equal text
        // and both colours null get the same code.
        return Objects.hashCode(this.text) + Objects.hashCode(this.hexColor);
    }
}
