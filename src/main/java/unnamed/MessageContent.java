/*
 * Wraps one string and compares by it; a null value is allowed, equals another null-valued content
 * and hashes to 0.
 */
package unnamed;

import java.util.Objects;

/**
 * A part of an in-app message that is a text or an image: value is the text or the image URL.
 */
public final class MessageContent {
    public final String value;

    public MessageContent(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageContent && Objects.equals(this.value, ((MessageContent) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }
}
