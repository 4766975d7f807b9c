/*
 * A matcher for a single separator character.
 */
package unnamed;

/** A delimiter of one character that a parser looks for in the text it splits. */
public final class CharDelimiter {
    public final char character;

    /**
     * Private, so instances are made through ofChar.
     */
    private CharDelimiter(char character) {
        this.character = character;
    }

    public static CharDelimiter ofChar(char character) {
        return new CharDelimiter(character);
    }

    /**
     * An exact char comparison, so case matters and one UTF-16 unit is compared at a time.
     */
    public boolean matches(char c) {
        return c == this.character;
    }

    @Override
    public String toString() {
        return "CharDelimiter.is('" + this.character + "')";
    }
}
