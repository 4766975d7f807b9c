/*
 * Returns its argument unchanged when it is not null, so the check can sit inside an expression.
 */
package unnamed;

/**
 * Null checks with a message.
 */
public final class zd {
    private zd() {
    }

    public static Object R(Object value, String message) {
        if (value == null) {
            // The message is the exception's only detail, so callers pass one that names the
            // missing value.
            throw new NullPointerException(message);
        }
        return value;
    }
}
