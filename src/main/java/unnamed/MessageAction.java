/*
 * Holds a button's URL and text and compares actions by both fields; a null field is compared as a
 * plain value, so two actions with null URLs and equal buttons are equal.
 */
package unnamed;

import java.util.Objects;

/**
 * What a button of an in-app message does: value is the URL it opens (may be null), button the
 * button's text.
 */
public final class MessageAction {
    public final String value;
    public final MessageText button;

    public MessageAction(String value, MessageText button) {
        this.value = value;
        this.button = button;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MessageAction)) {
            return false;
        }
        MessageAction that = (MessageAction) other;
        return Objects.equals(this.value, that.value) && Objects.equals(this.button, that.button);
    }

    @Override
    public int hashCode() {
        // Adding the two hashes keeps equal actions at equal codes, and a null field adds 0.
        return Objects.hashCode(this.value) + Objects.hashCode(this.button);
    }
}
