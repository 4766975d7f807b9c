/*
 * Immutable frame with id "COMM" carrying a language, a description and optional text, with
 * equality, hashing and printing over all three fields.
 */
package unnamed;

import java.util.Objects;

public final class CommentFrame extends Frame {

    public final String language;

    public final String description;

    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && CommentFrame.class == other.getClass()) {
            CommentFrame that = (CommentFrame) other;
            // Language and description are compared directly, so they must not be null; text may
            // be null on either side.
            return this.description.equals(that.description) && this.language.equals(that.language) && Objects.equals(this.text, that.text);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 17;
        // Uses the same fields as equals, so equal frames hash alike; a null text adds 0.
        result = 31 * result + this.language.hashCode();
        result = 31 * result + this.description.hashCode();
        result = 31 * result + (this.text != null ? this.text.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return this.id + ": language=" + this.language + ", description=" + this.description + ", text=" + this.text;
    }
}
