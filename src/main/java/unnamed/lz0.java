/*
 * Passes the message and the cause to Exception unchanged.
 */
package unnamed;

/**
 * A failure of the player while rendering.
 */
public class lz0 extends Exception {
    public lz0(String message, Throwable cause) {
        super(message, cause);
    }
}
