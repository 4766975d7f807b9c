/*
 * Callback interface; returning true from either method marks the listener finished.
 */
package unnamed;

/**
 * Waits for this installation's stored state to reach what it needs; each answer says whether
 * the listener is done and can be dropped.
 */
public interface TokenListener {
    boolean onError(Exception e);

    boolean onToken(TokenResult token);
}
